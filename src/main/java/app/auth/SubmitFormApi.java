/*
 * Builds a password reset request and sends it through the shared API repository, passing the
 * result to the FormSubmitSource callback. The code and the new password fill their own fields.
 * The third argument, passwordConfirm, is stored as the request's uid, so callers must pass the
 * arguments in that order.
 */
package app.auth;

import app.model.TokenStatusEnvelope;
import app.auth.request.PasswordResetRequest;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import contract.FormSubmitSource;

import retrofit2.Response;

public class SubmitFormApi implements FormSubmitSource {


    @Override
    public void submitForm(String passcode, String passwordRef, String passwordConfirm, Callback callback) {
        PasswordResetRequest requestBody = new PasswordResetRequest();
        requestBody.setCode(passcode);
        requestBody.setNewPassword(passwordRef);
        requestBody.setUid(passwordConfirm);

        ApiManager.getInstance().getRepository().resetPassword(requestBody, new ApiCallback<TokenStatusEnvelope>() {
            @Override
            public void handleError(ApiError apiError) {
                callback.onSubmitError(apiError);
            }

            @Override
            public void handleSuccess(Response<TokenStatusEnvelope> response) {
                callback.onSubmitSuccess(response);
            }
        });
    }
}
