/*
 * Sends a CarrierTagRequest for a trip uid to the repository's editInquiryDetails call and reports
 * the result. Errors go to onTripUpdateError, and successes pass the NotificationResponse, still
 * wrapped in its Retrofit response, to onTripUpdated.
 */
package app.booking;

import app.auth.request.CarrierTagRequest;
import app.model.NotificationResponse;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import contract.TripUpdateRequester;

import retrofit2.Response;

public class InquiryRequester implements TripUpdateRequester {
    @Override
    public void updateTrip(long tripUid, CarrierTagRequest carrierTagRequest, final Callback callback) {
        // Nothing is returned, so the caller learns the outcome only through the callback.
        ApiManager.getInstance().getRepository().editInquiryDetails(tripUid, carrierTagRequest, new ApiCallback<NotificationResponse>() {
            @Override
            protected void handleError(ApiError error) {
                callback.onTripUpdateError(error);
            }

            @Override
            protected void handleSuccess(Response<NotificationResponse> dataResponse) {
                callback.onTripUpdated(dataResponse);
            }
        });
    }
}
