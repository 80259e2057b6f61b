/*
 * Sends a BookingRequest to create a booking, and the Callback gets either the Retrofit response
 * with an ApiDataResponse body or an ApiError.
 */
package contract;

import app.auth.request.BookingRequest;
import app.model.ApiDataResponse;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public interface BookingRequester {
    void createBooking(BookingRequest request, Callback callback);

    interface Callback {
        void onBookingCreated(Response<ApiDataResponse> response);

        void onBookingError(ApiError error);
    }
}
