/*
 * Relays a pricing request to the shared ApiManager repository's doPayment. It passes the
 * PaymentDataResponse or the error back, unchanged, through the TripCallback given to startTrip.
 */
package presenter;

import app.auth.request.PricingRequest;
import app.model.PaymentDataResponse;
import app.service.api.TripService;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import retrofit2.Response;

/**
 * Starts a payment on the server, which answers with the gateway page to open.
 */
public class PaymentRequester implements TripService {
    @Override
    public void startTrip(PricingRequest pricing, final TripCallback tripCallback) {
        // Nothing is checked here; PaymentServicePresenter decides whether to call and what to do
        // with the answer.
        ApiManager.getInstance().getRepository().doPayment(pricing, new ApiCallback<PaymentDataResponse>() {
            @Override
            protected void handleSuccess(Response<PaymentDataResponse> result) {
                tripCallback.onSuccess(result);
            }

            @Override
            protected void handleError(ApiError error) {
                tripCallback.onFailure(error);
            }
        });
    }
}
