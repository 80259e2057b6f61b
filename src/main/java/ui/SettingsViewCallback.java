package ui;

import app.model.LookupResponse;

import listeners.SessionListener;

/**
 * View of SettingsPresenter, which sends and checks the e-mail verification code
 * (VerifyEmailActivity).
 */
public interface SettingsViewCallback extends SessionListener {
    void showLoader();

    void hideLoader();

    void showError(String message);

    /** The code was accepted. */
    void onEmailVerified();

    /** A code was sent; the response carries the message to show. */
    void onLookupResponse(LookupResponse response);

    /** The token was refreshed: the screen sends the code again. */
    void onResendSuccess();

    /** The token could not be refreshed. */
    void onDataCleared();
}
