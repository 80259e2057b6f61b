/*
 * Wraps a uid and a code in a CodeVerificationRequest, sends it with the repository's
 * doCodeVerification call, and passes the reply or error unchanged to the callback.
 * PasswordPresenter is the caller here, and it receives the result asynchronously.
 */
package app.auth;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import app.model.WrappedStatusResponse;

import app.auth.request.CodeVerificationRequest;

import app.contract.VerificationContract;

import retrofit2.Response;

public class VerificationRepository implements VerificationContract {


    @Override
    public void sendCode(String uid, String code, VerificationContract.Callback callback) {
        CodeVerificationRequest request = new CodeVerificationRequest();
        request.setUid(uid);
        request.setCode(code);
        ApiManager.getInstance().getRepository().doCodeVerification(request, new ApiCallback<WrappedStatusResponse>() {
            @Override
            public void handleSuccess(Response<WrappedStatusResponse> response) {
                callback.handleSuccess(response);
            }

            @Override
            public void handleError(ApiError error) {
                callback.handleError(error);

            }
        });

    }
}
