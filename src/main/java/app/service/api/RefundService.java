/*
 * Declares refundPayment, whose callback comes first, ahead of the int id and the
 * PaymentConfirmation; results arrive as a DataWrapper response or an ApiError.
 */
package app.service.api;

import app.auth.request.PaymentConfirmation;
import app.model.DataWrapper;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public interface RefundService {
    void refundPayment(RefundCallback callback, int quoteId, PaymentConfirmation paymentConfirmation);

    interface RefundCallback {
        void onSuccess(Response<DataWrapper> response);
        void onFailure(ApiError error);
    }
}
