package callbacks;

/**
 * View of AvatarPresenter, which uploads the user's profile picture (MyProfileActivity).
 */
public interface AvatarViewCallback {
    /** Shows the progress indicator. */
    void onLogoutRequested();

    /** Hides the progress indicator. */
    void dismissLoader();

    /** The session expired (code 1100): the screen refreshes its token. */
    void releaseHelper();

    /** The upload failed with this message. */
    void showMessage(String message);

    void onImageUpdated();
}
