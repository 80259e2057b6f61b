/*
 * Adapts the shared ApiManager repository to PortCallback: each method wraps the callback in an
 * ApiCallback that forwards errors and successful responses unchanged. fetchPorts calls
 * fetchSuggestedTripsList and searchPorts calls fetchTripsForStatus, so port data arrives as
 * DataResponse2.
 */
package app.service.impl;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import app.contract.PortRepositoryContract;
import app.contract.PortRepositoryContract.PortCallback;
import app.model.DataResponse2;
import retrofit2.Response;

class PortRepository implements PortRepositoryContract {

    @Override
    public void fetchPorts(PortCallback callback) {
        ApiManager.getInstance().getRepository().fetchSuggestedTripsList(new ApiCallback<DataResponse2>() {
            @Override
            public void handleError(ApiError e) {
                callback.onError(e);
            }

            @Override
            public void handleSuccess(Response<DataResponse2> response) {
                callback.onSuccess(response);
            }
        });
    }

    @Override
    public void searchPorts(String name, String code, Boolean active, Integer pageSize, PortCallback callback) {
        // Arguments go code first, then name, the reverse of this method's parameter order; active
        // and pageSize are passed through as given, including null.
        ApiManager.getInstance().getRepository().fetchTripsForStatus(new ApiCallback<DataResponse2>() {
            @Override
            public void handleError(ApiError e) {
                callback.onError(e);
            }

            @Override
            public void handleSuccess(Response<DataResponse2> response) {
                callback.onSuccess(response);
            }
        }, code, name, active, pageSize);
    }

}
