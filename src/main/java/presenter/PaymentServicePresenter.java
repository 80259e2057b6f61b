/*
 * Starts a payment for a PaymentView. doPayment hands the pricing to PaymentRequester, and the
 * answer returns to this object's onSuccess or onFailure. These pass the body or the error label
 * to the view.
 */
package presenter;

import app.auth.request.PricingRequest;
import app.model.PaymentDataResponse;
import app.service.api.PaymentService;
import app.service.api.TripService;
import callback.PaymentView;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

/**
 * Starts a payment and hands the gateway page to the view.
 */
public class PaymentServicePresenter implements PaymentService, TripService.TripCallback {
    private PaymentView view;
    private TripService paymentSource;

    public PaymentServicePresenter(PaymentView view) {
        this.view = view;
        paymentSource = new PaymentRequester();
    }

    @Override
    public void doPayment(PricingRequest value) {
        if (view != null) {
            paymentSource.startTrip(value, this);
        }
    }

    @Override
    public void onSuccess(Response<PaymentDataResponse> response) {
        if (view != null) {
            // The body is passed on unchecked, so the view receives null when the reply has no
            // body.
            view.onPaymentInitiated(response.body());
        }
    }

    @Override
    public void onFailure(ApiError error) {
        if (view != null) {
            view.showMessage(error.getError().getLabel());
        }
    }
}
