/*
 * Passes a query string and a forDetail flag to the repository's deleteQuotes call and reports
 * back through LookupCallback. Errors go to onLookupError, and successes pass the UidDataResponse,
 * wrapped in its Retrofit response, to onLookupLoaded.
 */
package app.booking;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import app.model.UidDataResponse;

import contract.LookupCallback;

import retrofit2.Response;

/**
 * Implements no interface, so presenters hold it by its concrete class.
 */
public class LookupRequester {
    public void requestLookup(String query, boolean forDetail, final LookupCallback callback) {
        ApiManager.getInstance().getRepository().deleteQuotes(query, forDetail, new ApiCallback<UidDataResponse>() {
            @Override
            protected void handleError(ApiError error) {
                callback.onLookupError(error);
            }

            @Override
            protected void handleSuccess(Response<UidDataResponse> dataResponse) {
                callback.onLookupLoaded(dataResponse);
            }
        });
    }
}
