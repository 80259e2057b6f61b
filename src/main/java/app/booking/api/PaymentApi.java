/*
 * Declares a payment request for a booking, using a payment type string. The request is answered
 * through PaymentCallback with a Retrofit Response or an ApiError.
 */
package app.booking.api;

import app.model.ListResponse2;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

public interface PaymentApi {

    interface PaymentCallback {
        void onSuccess(Response<ListResponse2> response);
        void onError(ApiError error);
    }

    void requestPayment(String paymentType, int bookingId, PaymentCallback callback);
}
