package ui;

/**
 * View of presenters.DetailPresenter, which changes the user's e-mail address
 * (ChangeEmailActivity).
 */
public interface DetailViewCallback {
    void showProgress();

    void hideProgress();

    void onSessionExpired();

    void showError(String message);

    /** The new address was accepted. */
    void onEntryUpdated();
}
