/*
 * Adapts two repository calls to BookingDetailsApi callbacks without keeping state. fetchDetails
 * calls the repository's deleteBooking and reports a TripDetailResponse through onSuccess2.
 * cancelBooking calls fetchBookingDetails and reports an OrderResponse2 through onSuccess4. Both
 * send failures to the same onError2, so a caller that starts both at once cannot tell from the
 * error which call failed.
 */
package booking;

import app.booking.api.BookingDetailsApi;
import app.model.OrderResponse2;
import app.model.TripDetailResponse;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import retrofit2.Response;

public class BookingInfoFetcher implements BookingDetailsApi
{
    public BookingInfoFetcher()
    {
    }

    @Override
    public void fetchDetails(int itemId, final DetailsCallback callback)
    {
        ApiManager.getInstance().getRepository().deleteBooking(itemId, new ApiCallback<TripDetailResponse>() {
            @Override
            protected void handleSuccess(Response<TripDetailResponse> result) {
                callback.onSuccess2(result);
            }

            @Override
            protected void handleError(ApiError error) {
                callback.onError2(error);
            }
        });
    }

    @Override
    public void cancelBooking(int transactionId, final CancelCallback callback)
    {
        ApiManager.getInstance().getRepository().fetchBookingDetails(transactionId, new ApiCallback<OrderResponse2>() {
            @Override
            protected void handleSuccess(Response<OrderResponse2> result) {
                callback.onSuccess4(result);
            }

            @Override
            protected void handleError(ApiError error) {
                callback.onError2(error);
            }
        });
    }
}
