/*
 * Sends a verification code for a uid and reports back asynchronously.
 */
package app.contract;

import com.solvavex.core.api.ApiError;

import app.model.WrappedStatusResponse;

import retrofit2.Response;

/**
 * Checks the code that the user received.
 */
public interface VerificationContract {
    /**
     * The outcome reaches the callback passed with this call.
     */
    void sendCode(String uid, String code, Callback callback);

    interface Callback {
        void handleSuccess(Response<WrappedStatusResponse> response);
        void handleError(ApiError error);
    }
}
