/*
 * Declares config loading for an account id; the callback gets a Retrofit response holding
 * PhoneNumbersResponse or an ApiError.
 */
package accounts;

import app.model.PhoneNumbersResponse;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

public interface ConfigRequester {
    void loadConfig(Integer accountId, ConfigCallback callback);

    interface ConfigCallback {
        void onResponse(Response<PhoneNumbersResponse> response);
        void onFailure(ApiError error);
    }
}
