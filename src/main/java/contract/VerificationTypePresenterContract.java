/*
 * Sends a code for a uid to the given target, with a count-check flag.
 */
package contract;

public interface VerificationTypePresenterContract {
    void sendCode(String uid, String sendTo, Boolean countCheck);
}
