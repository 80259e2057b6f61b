package ui;

/**
 * View of ProfilePresenter, which changes the user's password (ChangePasswordActivity).
 */
public interface ProfileViewCallback {
    void showProgress();

    void hideProgress();

    void onSessionExpired();

    void showError(String message);

    /** The new password was accepted. */
    void onUpdated();
}
