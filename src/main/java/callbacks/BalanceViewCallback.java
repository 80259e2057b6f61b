package callbacks;

import app.model.UserDetail;

import listeners.SessionListener;

/**
 * View of BalancePresenter, which loads the signed-in user's profile (MyProfileActivity).
 */
public interface BalanceViewCallback extends SessionListener {
    /** Shows the progress indicator. */
    void onLogoutRequested();

    /** Hides the progress indicator. */
    void dismissLoader();

    /** The session expired (code 1100): the screen refreshes its token. */
    void releaseHelper();

    void showError(String message);

    void onProfileLoaded(UserDetail profile);

    /** The session holds no user id. */
    void onInvalidUserId();

    /** The token was refreshed: the screen repeats its last request. */
    void onRetry();

    /** The token could not be refreshed. */
    void onLoadingFinished();
}
