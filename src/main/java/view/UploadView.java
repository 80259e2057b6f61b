package view;

import app.model.ReferenceResponse;

/**
 * The step that uploads the cargo's pictures and video.
 */
public interface UploadView {
    void showProgress();

    void hideProgress();

    void onSessionExpired();

    void showError(String message);

    void showUploadResult(ReferenceResponse response);
}
