package callback;

import app.model.DataWrapper;
import app.model.PaymentDataResponse;

/**
 * The payment screen as its presenters see it: the gateway page to open once a payment is
 * started, the server's answer to a confirmed payment, and a message for a failed call.
 */
public interface PaymentView {

    void onPaymentInitiated(PaymentDataResponse paymentResponse);

    void onPaymentUpdated(DataWrapper dataWrapper);

    void showMessage(String message);
}
