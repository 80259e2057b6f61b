/*
 * Sends the uid and lead id as a resend-OTP request through the shared API repository. Failures go
 * to the callback's onVerifyError, while successful responses go to onProfileSuccess, where the
 * callback handles them alongside its profile responses.
 */
package app.auth;

import app.model.StatusDataResponse;
import app.auth.request.LeadRequest;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import contract.VerifyCodeSource;

import retrofit2.Response;

public class VerifyCodeApi implements VerifyCodeSource {


    @Override
    public void verifyCode(String uid, int leadId, Callback callback) {
        LeadRequest requestBody = new LeadRequest();
        requestBody.setUid(uid);
        requestBody.setLeadId(leadId);
        ApiManager.getInstance().getRepository().resendOtp(requestBody, new ApiCallback<StatusDataResponse>() {
            @Override
            public void handleError(ApiError apiError) {
                callback.onVerifyError(apiError);
            }

            @Override
            public void handleSuccess(Response<StatusDataResponse> response) {
                callback.onProfileSuccess(response);
            }
        });
    }
}
