/*
 * Takes a code, a password and a uid in a single call.
 */
package contract;

public interface ResetPasswordPresenter {
    void validateAndSubmit(String code, String password, String uid);
}
