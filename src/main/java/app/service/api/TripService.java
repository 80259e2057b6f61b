/*
 * Declares startTrip, which takes a PricingRequest and hands TripCallback either a Response of
 * PaymentDataResponse or an ApiError.
 */
package app.service.api;

import app.auth.request.PricingRequest;
import app.model.PaymentDataResponse;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public interface TripService {
    void startTrip(PricingRequest pricing, TripCallback tripCallback);

    interface TripCallback {
        void onSuccess(Response<PaymentDataResponse> response);
        void onFailure(ApiError error);
    }
}
