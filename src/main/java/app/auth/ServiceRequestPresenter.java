/*
 * Connects a scroll-style view to device registration. registerDevice shows loading and, while a
 * view is attached, sends the id and device info through ServiceRequestApi. Success hides loading
 * and passes the body, which Retrofit may leave null, to onScrolled. Errors either call
 * onSessionExpired for quantity 1100 or show the error label.
 */
package app.auth;

import app.model.BoatDataResponse;
import app.auth.request.DeviceInfo;
import app.auth.view.ScrollCallback;
import com.solvavex.core.api.ApiError;
import contract.DeviceApi;
import contract.ServiceRequestSource;

import retrofit2.Response;

public class ServiceRequestPresenter implements DeviceApi, ServiceRequestSource.Callback {

    private ScrollCallback view;
    private ServiceRequestSource api;

    public ServiceRequestPresenter(ScrollCallback view) {
        this.view = view;
        this.api = new ServiceRequestApi();
    }

    @Override
    public void onRequestError(ApiError error) {
        if (view != null) {
            view.hideLoading();
            if (error.getError().getQuantity() == 1100) {
                view.onSessionExpired();
            } else {
                view.onMessage(error.getError().getLabel());
            }
        }
    }

    @Override
    public void onRequestSuccess(Response<BoatDataResponse> response) {
        if (view != null) {
            view.hideLoading();
            BoatDataResponse data = response.body();
            view.onScrolled(data);
        }
    }

    @Override
    public void registerDevice(Integer deviceId, DeviceInfo deviceInfo) {
        if (view != null) {
            view.showLoading();
            api.submitRequest(deviceId, deviceInfo, this);
        }
    }


}
