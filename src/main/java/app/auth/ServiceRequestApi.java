/*
 * Sends a device registration for a boat id and its device info through the shared API repository
 * and passes the result to the ServiceRequestSource callback. Failures go to onRequestError, and
 * responses go unchanged to onRequestSuccess.
 */
package app.auth;

import app.model.BoatDataResponse;
import app.auth.request.DeviceInfo;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import contract.ServiceRequestSource;

import retrofit2.Response;

public class ServiceRequestApi implements ServiceRequestSource {

    @Override
    public void submitRequest(Integer boatId, DeviceInfo deviceInfo, Callback callback) {
        ApiManager.getInstance().getRepository().registerDevice(boatId, deviceInfo, new ApiCallback<BoatDataResponse>() {
            @Override
            protected void handleError(ApiError apiError) {
                callback.onRequestError(apiError);
            }

            @Override
            protected void handleSuccess(Response<BoatDataResponse> response) {
                callback.onRequestSuccess(response);
            }
        });
    }
}
