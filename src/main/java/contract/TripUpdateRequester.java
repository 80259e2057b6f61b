package contract;

import app.auth.request.CarrierTagRequest;
import app.model.NotificationResponse;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

/**
 * Sends a changed trip (PUT of an inquiry's carrier tags) and reports the answer to its Callback.
 */
public interface TripUpdateRequester {
    void updateTrip(long tripUid, CarrierTagRequest carrierTagRequest, Callback callback);

    interface Callback {
        void onTripUpdateError(ApiError error);

        void onTripUpdated(Response<NotificationResponse> dataResponse);
    }
}
