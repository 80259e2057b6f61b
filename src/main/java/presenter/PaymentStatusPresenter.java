/*
 * Confirms a paid payment for a PaymentView. updatePaymentSuccess hands the payment id and
 * confirmation to PaymentStatusRequester, and the reply returns to this object's onSuccess or
 * onFailure.
 */
package presenter;

import app.auth.request.PaymentConfirmation;
import app.model.DataWrapper;
import app.service.api.PaymentStatusService;
import app.service.api.RefundService;
import callback.PaymentView;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

/**
 * Confirms a paid payment on the server and tells the view when it is recorded.
 */
public class PaymentStatusPresenter implements PaymentStatusService, RefundService.RefundCallback {
    private PaymentView view;
    private RefundService statusSource;

    public PaymentStatusPresenter(PaymentView view) {
        this.view = view;
        statusSource = new PaymentStatusRequester();
    }

    @Override
    public void updatePaymentSuccess(int paymentId, PaymentConfirmation paymentConfirmation) {
        if (view != null) {
            // The callback comes first, ahead of the payment id and confirmation, which is the
            // order refundPayment takes.
            statusSource.refundPayment(this, paymentId, paymentConfirmation);
        }
    }

    @Override
    public void onSuccess(Response<DataWrapper> response) {
        if (view != null) {
            // As with starting a payment, the body goes to the view unchecked and may be null.
            view.onPaymentUpdated(response.body());
        }
    }

    @Override
    public void onFailure(ApiError error) {
        if (view != null) {
            view.showMessage(error.getError().getLabel());
        }
    }
}
