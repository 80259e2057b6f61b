/*
 * Callbacks for a password reset flow: success, loading indicators, invalid-password and
 * invalid-OTP flags, and message keys.
 */
package app.auth.view;

public interface StateCallback {
    void onPasswordResetSuccess();
    void showLoading();
    void hideLoading();
    void onInvalidPassword(boolean invalid);
    void onInvalidOtp(boolean invalid);
    void onMessage(String key);
}
