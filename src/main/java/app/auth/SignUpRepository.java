/*
 * Sends a sign-up request through the shared ApiManager repository and passes the asynchronous
 * outcome on to the caller's Callback. A UserSummaryResponse2 response goes to onSignUpSuccess and
 * an ApiError goes to onSignUpError, each forwarded unchanged.
 */
package app.auth;

import app.auth.request.SignUpRequest;
import app.model.UserSummaryResponse2;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import retrofit2.Response;

public class SignUpRepository implements contract.ProfileSource {

    public SignUpRepository() {
    }

    @Override
    public void submitSignUp(SignUpRequest request, app.auth.SignUpRepository.Callback callback) {
        ApiManager.getInstance().getRepository().doSignUp(request, new ApiCallback<UserSummaryResponse2>() {
            @Override
            public void handleSuccess(Response<UserSummaryResponse2> response) {
                callback.onSignUpSuccess(response);
            }

            @Override
            public void handleError(ApiError error) {
                callback.onSignUpError(error);
            }
        });
    }
}
