package app.contract;

/**
 * Verification code screen presenter: checks the four digits and sends a new code.
 */
public interface PasswordContract {
    void submitVerification(String one, String two, String three, String four, String uid);
    void submitCountCheck(String uid, String sendTo, Boolean countCheck);
    void onDestroy();
}
