/*
 * Single entry point: takes a token and a platform string to verify.
 */
package recaptcha;

public interface RecaptchaPresenter {
    void verifyRecaptchaToken(String token, String platform);
}
