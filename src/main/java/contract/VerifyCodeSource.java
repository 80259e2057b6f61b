package contract;

import com.solvavex.core.api.ApiError;

import app.model.StatusDataResponse;

import retrofit2.Response;

/**
 * Sends a new code for a sign-up lead.
 */
public interface VerifyCodeSource {
    void verifyCode(String uid, int leadId, Callback callback);

    interface Callback {
        void onProfileSuccess(Response<StatusDataResponse> response);
        void onVerifyError(ApiError error);
    }
}
