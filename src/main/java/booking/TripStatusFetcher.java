/*
 * Requests a booking list for a reference and account by passing both to the repository's
 * fetchBookingList. It forwards the ListResponse2 reply or ApiError to the PaymentCallback. Its
 * handlers are overridden as public methods but only relay, the same as the other fetchers.
 */
package booking;

import app.booking.api.PaymentApi;
import app.model.ListResponse2;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import retrofit2.Response;

public class TripStatusFetcher implements PaymentApi
{
    public TripStatusFetcher()
    {
    }

    @Override
    public void requestPayment(String reference, int accountId, final PaymentCallback callback)
    {
        ApiManager.getInstance().getRepository().fetchBookingList(reference, accountId, new ApiCallback<ListResponse2>() {
            @Override
            public void handleSuccess(Response<ListResponse2> result) {
                callback.onSuccess(result);
            }

            @Override
            public void handleError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
