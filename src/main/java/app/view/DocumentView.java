package app.view;

import app.model.DocumentListResponse;

/**
 * View of DocumentPresenter.
 */
public interface DocumentView {
    void showLoading();

    void hideLoading();

    void showDocuments(DocumentListResponse response);

    void showError(String message);

    /** The session expired (code 1100). */
    void onErrorCode1100();
}
