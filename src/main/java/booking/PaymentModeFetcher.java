/*
 * Requests a booking's contract document URL by passing the booking id to the repository's
 * fetchBookingContractUrl. It forwards the S3DocumentResponse reply to onSuccess3, or the ApiError
 * to onError3, on the given ReceiptCallback. The class keeps no state.
 */
package booking;

import app.booking.api.ReceiptApi;
import app.model.S3DocumentResponse;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import retrofit2.Response;

public class PaymentModeFetcher implements ReceiptApi
{
    public PaymentModeFetcher()
    {
    }

    @Override
    public void fetchReceipt(int bookingId, final ReceiptCallback callback)
    {
        ApiManager.getInstance().getRepository().fetchBookingContractUrl(bookingId, new ApiCallback<S3DocumentResponse>() {
            @Override
            protected void handleSuccess(Response<S3DocumentResponse> result) {
                callback.onSuccess3(result);
            }

            @Override
            protected void handleError(ApiError error) {
                callback.onError3(error);
            }
        });
    }
}
