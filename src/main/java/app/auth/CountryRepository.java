/*
 * Fetches the country list through the shared ApiManager repository and passes the response or
 * error, unchanged, to the callback's onSyncSuccess or onSyncError. Nothing is cached, and the
 * result arrives asynchronously rather than as a return value.
 */
package app.auth;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import app.model.ResponseWithUsername;

import contract.CountriesRemoteSource;

import retrofit2.Response;

/**
 * Requests the username from the backend and hands the result to the callback.
 */

public class CountryRepository implements CountriesRemoteSource {

    @Override
    public void syncCountries(Callback callback) {
        ApiManager.getInstance().getRepository().fetchCountryList(new ApiCallback<ResponseWithUsername>() {
            @Override
            public void handleSuccess(Response<ResponseWithUsername> response) {
                callback.onSyncSuccess(response);

            }

            @Override
            public void handleError(ApiError error) {
                callback.onSyncError(error);
            }
        });
    }
}
