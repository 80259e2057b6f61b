/*
 * Fetches a filtered booking result for an account by passing the account id and BookingFilter to
 * the repository's doBookingRating. It forwards the BaseResponse2 reply or the ApiError to the
 * given BookingsCallback and keeps no state between calls.
 */
package booking;

import app.auth.request.BookingFilter;
import app.booking.api.BookingListApi;
import app.model.BaseResponse2;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import retrofit2.Response;

public class BookingQueryFetcher implements BookingListApi
{
    public BookingQueryFetcher()
    {
    }

    @Override
    public void fetchBookings(int accountId, BookingFilter request, final BookingsCallback callback)
    {
        ApiManager.getInstance().getRepository().doBookingRating(accountId, request, new ApiCallback<BaseResponse2>() {
            @Override
            protected void handleSuccess(Response<BaseResponse2> result) {
                callback.onSuccess(result);
            }

            @Override
            protected void handleError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
