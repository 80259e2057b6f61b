/*
 * Declares loading one booking by id, with the trip-detail Response or an ApiError delivered
 * through LoadCallback.
 */
package app.booking.api;

import app.model.TripDetailResponse;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

public interface BookingLoader {
    void loadBooking(int bookingId, LoadCallback callback);

    interface LoadCallback {
        void onSuccess(Response<TripDetailResponse> response);
        void onError(ApiError error);
    }
}
