/*
 * Declares two asynchronous operations keyed by a booking id: fetching trip details and cancelling
 * the booking. Each operation reports through its own callback, which gets a Retrofit Response on
 * success or an ApiError on failure.
 */
package app.booking.api;

import app.model.OrderResponse2;
import app.model.TripDetailResponse;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

public interface BookingDetailsApi {

    interface DetailsCallback {
        void onSuccess2(Response<TripDetailResponse> response);
        void onError2(ApiError error);
    }

    void fetchDetails(int bookingId, DetailsCallback callback);

    interface CancelCallback {
        void onSuccess4(Response<OrderResponse2> response);
        void onError2(ApiError error);
    }

    void cancelBooking(int bookingId, CancelCallback callback);
}
