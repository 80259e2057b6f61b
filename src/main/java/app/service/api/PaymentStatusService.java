/*
 * Declares updatePaymentSuccess, which takes an int id plus a PaymentConfirmation and returns
 * nothing.
 */
package app.service.api;

import app.auth.request.PaymentConfirmation;

public interface PaymentStatusService {
    void updatePaymentSuccess(int paymentId, PaymentConfirmation paymentConfirmation);
}
