/*
 * Declares doPayment, a void operation that takes one PricingRequest value.
 */
package app.service.api;

import app.auth.request.PricingRequest;

public interface PaymentService {
    void doPayment(PricingRequest value);
}
