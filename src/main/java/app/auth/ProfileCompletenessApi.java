/*
 * Requests an account's profile completeness from the shared API repository and forwards the
 * result unchanged to the caller's callback. Failures go to onCompletenessError and responses to
 * onCompletenessSuccess; the anonymous ApiCallback captures the final callback until the call
 * reports back.
 */
package app.auth;

import app.model.DataWrapper2;
import contract.ProfileCompletenessSource;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import retrofit2.Response;

public class ProfileCompletenessApi implements ProfileCompletenessSource {
    @Override
    public void requestProfileCompleteness(int accountId, final Callback callback) {
        ApiManager.getInstance().getRepository().fetchProfileCompleteness(accountId, new ApiCallback<DataWrapper2>() {
            @Override
            protected void handleError(ApiError apiError) {
                callback.onCompletenessError(apiError);
            }

            @Override
            protected void handleSuccess(Response<DataWrapper2> response) {
                callback.onCompletenessSuccess(response);
            }
        });
    }
}
