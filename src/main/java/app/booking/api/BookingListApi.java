/*
 * Declares a fetch of bookings for an order type id, narrowed by a BookingFilter. The outcome
 * arrives through BookingsCallback as a Retrofit Response or an ApiError.
 */
package app.booking.api;

import app.auth.request.BookingFilter;

import app.model.BaseResponse2;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

public interface BookingListApi {

    interface BookingsCallback{
        void onSuccess(Response<BaseResponse2> response);
        void onError(ApiError error);
    }

    void fetchBookings(int orderTypeId, BookingFilter bookingFilter, BookingsCallback callback);


}
