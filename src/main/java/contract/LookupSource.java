package contract;

import com.solvavex.core.api.ApiError;

import app.model.DataStatusResponse;

import retrofit2.Response;

/**
 * Asks the server to send a verification code for a user; target picks email, phone or both.
 */
public interface LookupSource {
    void lookup(String uid, String target, Boolean countCheck, Callback callback);

    interface Callback {
        void onLookupSuccess(Response<DataStatusResponse> response);
        void onLookupError(ApiError error);
    }
}
