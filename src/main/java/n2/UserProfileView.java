package n2;

import app.model.UserDetail;

import listeners.SessionListener;

/**
 * View of UserProfilePresenterImpl (UserProfileActivity).
 */
public interface UserProfileView extends SessionListener {
    void showProgress();

    /** The session expired (code 1100): the screen refreshes its token. */
    void hideProgress();

    void showError(String error);

    void onUserProfileLoaded(UserDetail userDetail);

    /** The token was refreshed: the screen loads the user again. */
    void loadProfile();
}
