/*
 * Submits a user id with a DeviceInfo, and the Callback receives a BoatDataResponse response or an
 * ApiError.
 */
package contract;

import com.solvavex.core.api.ApiError;

import app.auth.request.DeviceInfo;
import app.model.BoatDataResponse;

import retrofit2.Response;

public interface ServiceRequestSource {
    void submitRequest(Integer userId, DeviceInfo deviceInfo, Callback callback);

    interface Callback {
        void onRequestSuccess(Response<BoatDataResponse> response);
        void onRequestError(ApiError error);
    }
}
