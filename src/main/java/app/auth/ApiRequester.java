/*
 * Sends a signup request as a lead-creation call through the shared API repository and passes the
 * asynchronous result to the given AuthContract. Errors go to handleSignUpError, and successful
 * responses go unchanged to handleLeadResponse.
 */
package app.auth;

import app.model.LeadResponse;
import app.auth.request.SignupRequest;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import app.contract.AuthContract;

import retrofit2.Response;

public class ApiRequester {
    public void request(SignupRequest signupRequest, final AuthContract callback) {
        // The anonymous ApiCallback captures callback, so the contract stays referenced until the
        // call reports back.
        ApiManager.getInstance().getRepository().doLeadCreate(signupRequest, new ApiCallback<LeadResponse>() {
            @Override
            public void handleError(ApiError apiError) {
                callback.handleSignUpError(apiError);
            }

            @Override
            public void handleSuccess(Response<LeadResponse> response) {
                callback.handleLeadResponse(response);
            }
        });
    }
}
