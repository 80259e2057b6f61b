package company;

import app.model.Company;

import listeners.SessionListener;

/**
 * View of CompanyPresenter, which loads the account's company (CompanyProfileActivity).
 */
public interface CompanyViewCallback extends SessionListener {
    /** Shows the progress indicator. */
    void showProgress();

    void onLoadingCompleted();

    /** The session expired (code 1100): the screen refreshes its token. */
    void onTokenRefresh();

    void onError(String message);

    void onCompanyProfileLoaded(Company company);

    /** The token was refreshed: the screen loads the company again. */
    void onRetry();
}
