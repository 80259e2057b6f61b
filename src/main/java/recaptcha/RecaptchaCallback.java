/*
 * Progress, error and completion callbacks for the caller of a token check.
 */
package recaptcha;

public interface RecaptchaCallback {
    void showProgress();
    void hideProgress();
    void showError(String message);
    void onFinish();
}
