/*
 * Sends a payment confirmation for a quote to the server through the shared ApiManager
 * repository's updatePaymentSuccess call. The raw Response or the ApiError is passed to the
 * caller's RefundCallback unchanged, so the caller has to check the body itself.
 */
package presenter;

import app.auth.request.PaymentConfirmation;
import app.model.DataWrapper;
import app.service.api.RefundService;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import retrofit2.Response;

/**
 * Reports the gateway's confirmation of a payment to the server.
 */
public class PaymentStatusRequester implements RefundService {
    @Override
    public void refundPayment(final RefundCallback callback, int quoteId, PaymentConfirmation paymentConfirmation) {
        // quoteId and paymentConfirmation go to the repository as given. Nothing is checked or
        // copied here.
        ApiManager.getInstance().getRepository().updatePaymentSuccess(quoteId, paymentConfirmation, new ApiCallback<DataWrapper>() {
            @Override
            protected void handleSuccess(Response<DataWrapper> result) {
                callback.onSuccess(result);
            }

            @Override
            protected void handleError(ApiError error) {
                callback.onFailure(error);
            }
        });
    }
}
