package views;

import android.content.Context;

import app.model.ProfileResponse;

import listeners.SessionListener;

/**
 * View of SubmitPresenter, which adds an SMS notification number once its code is entered
 * (VerifyOtpNumberActivity).
 */
public interface ContextProvider extends SessionListener {
    void showProgress();

    void hideProgress();

    void onSessionExpired();

    void showError(String message);

    void onVerifyResponse(ProfileResponse response);

    Context getContext();

    /** A code was sent to the number. */
    void onOtpSent();

    /** The token was refreshed: the screen repeats its last request. */
    void onNextStepRequested();
}
