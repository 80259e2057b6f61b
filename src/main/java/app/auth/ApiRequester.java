package app.auth;

import app.model.LeadResponse;
import app.auth.request.SignupRequest;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import contract.SignupCallback;

import retrofit2.Response;

/**
 * Thin wrapper around the sign-up call. handleError maps to onSignupError and handleSuccess to
 * onSignupSuccess, and the response is passed through untouched.
 */
public class ApiRequester {
    public void request(SignupRequest signupRequest, final SignupCallback callback) {
        ApiManager.getInstance().getRepository().signUp(signupRequest, new ApiCallback<LeadResponse>() {
            @Override
            public void handleError(ApiError apiError) {
                callback.onSignupError(apiError);
            }

            @Override
            public void handleSuccess(Response<LeadResponse> response) {
                callback.onSignupSuccess(response);
            }
        });
    }
}
