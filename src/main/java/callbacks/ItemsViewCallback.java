package callbacks;

import app.model.ApiResponseData;

import listeners.SessionListener;

/**
 * View of ItemsPresenter: the account screens (AccountProfileActivity, ProfileFragment). They also
 * listen to their TokenSession.
 */
public interface ItemsViewCallback extends SessionListener {
    /** Shows the progress indicator while the account loads. */
    void onLogoutRequested();

    /** Hides the progress indicator. */
    void dismissLoader();

    /** The session expired (code 1100): the screen refreshes its token. */
    void retryLoad();

    void showError(String message);

    void onProfileLoaded(ApiResponseData response);

    /** The token was refreshed: the screen loads the account again. */
    void onAccountChanged();

    void onRefreshTokenError();
}
