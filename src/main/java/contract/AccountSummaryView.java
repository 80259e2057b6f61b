package contract;

import app.model.ApiResponse;

/**
 * View of AccountSummaryPresenter (FinancialSummaryActivity).
 */
public interface AccountSummaryView {
    void showLoading();

    void hideLoading();

    void onFinancialSummaryLoaded(ApiResponse response);

    /** Loads the transactions again. */
    void onRefresh();

    void showMessage(String message);
}
