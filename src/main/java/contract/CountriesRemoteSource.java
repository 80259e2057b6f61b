/*
 * Each sync takes its own callback: success hands over the Retrofit response carrying a
 * ResponseWithUsername, and failure hands over an ApiError.
 */
package contract;

import com.solvavex.core.api.ApiError;

import app.model.ResponseWithUsername;

import retrofit2.Response;

/**
 * Downloads both country groups from the server.
 */
public interface CountriesRemoteSource {
    void syncCountries(Callback callback);

    interface Callback {
        void onSyncSuccess(Response<ResponseWithUsername> response);
        void onSyncError(ApiError error);
    }
}
