/*
 * Declares fetching a receipt for a booking id. The request is answered through ReceiptCallback
 * with a Response of S3DocumentResponse or an ApiError.
 */
package app.booking.api;

import app.model.S3DocumentResponse;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

public interface ReceiptApi {

    interface ReceiptCallback {
        void onSuccess3(Response<S3DocumentResponse> response);
        void onError3(ApiError error);
    }

    void fetchReceipt(int bookingId, ReceiptCallback callback);

}
