/*
 * A single callback that receives an AddAdditionalNumberRequest when sign-in is reported.
 */
package accounts;

import app.auth.request.AddAdditionalNumberRequest;

public interface SignInListener {
    void notifySignedIn(AddAdditionalNumberRequest account);
}
