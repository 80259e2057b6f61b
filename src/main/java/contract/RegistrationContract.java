package contract;

import app.auth.request.SignUpRequest;

/**
 * Sign-up code screen presenter: sends and resends the code and completes the sign-up.
 */
public interface RegistrationContract {
    void sendCode(String siteKey, String siteToken, int type);
    void onSignUpStart(SignUpRequest request);
    void verifyCode(String token, int leadId);
    void submitRegistration(String firstName, String lastName, String phoneCode, String phoneNumber);
}
