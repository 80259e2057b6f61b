/*
 * Loads a booking's trip details for a BookingLoader caller by calling the repository's
 * deleteBooking with the id. It relays the ApiCallback's success and error straight to the given
 * LoadCallback. It keeps no state, so one instance can serve any number of calls.
 */
package booking;

import app.booking.api.BookingLoader;
import app.model.TripDetailResponse;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import retrofit2.Response;

public class BookingDetailsFetcher implements BookingLoader
{
    public BookingDetailsFetcher()
    {
    }

    @Override
    public void loadBooking(int bookingId, final LoadCallback callback)
    {
        ApiManager.getInstance().getRepository().deleteBooking(bookingId, new ApiCallback<TripDetailResponse>() {
            @Override
            protected void handleSuccess(Response<TripDetailResponse> result) {
                callback.onSuccess(result);
            }

            @Override
            protected void handleError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
