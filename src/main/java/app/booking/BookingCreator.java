/*
 * Forwards a booking request to the shared API repository and reports the outcome to the caller's
 * callback. Failures go to onBookingError, and successes pass the whole Retrofit response to
 * onBookingCreated.
 */
package app.booking;

import app.auth.request.BookingRequest;
import app.model.ApiDataResponse;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import contract.BookingRequester;

import retrofit2.Response;

public class BookingCreator implements BookingRequester {
    @Override
    public void createBooking(BookingRequest request, final Callback callback) {
        // Nothing is returned here, so the caller learns the outcome only through one of the two
        // callback methods.
        ApiManager.getInstance().getRepository().createBooking(request, new ApiCallback<ApiDataResponse>() {
            @Override
            protected void handleError(ApiError error) {
                callback.onBookingError(error);
            }

            @Override
            protected void handleSuccess(Response<ApiDataResponse> dataResponse) {
                callback.onBookingCreated(dataResponse);
            }
        });
    }
}
