/*
 * Requests an account's profile completeness by integer id, and the Callback receives a
 * DataWrapper2 response on success or an ApiError on failure.
 */
package contract;

import com.solvavex.core.api.ApiError;

import app.model.DataWrapper2;

import retrofit2.Response;

public interface ProfileCompletenessSource {
    void requestProfileCompleteness(int accountId, Callback callback);

    interface Callback {
        void onCompletenessSuccess(Response<DataWrapper2> response);
        void onCompletenessError(ApiError error);
    }
}
