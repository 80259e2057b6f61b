/*
 * Fetches OrderResponse data through the repository and passes each outcome straight to the
 * ReservationCallback: success to onSuccess and error to onFailure.
 */
package app.service.impl;

import app.model.OrderResponse;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import contract.ReservationSource;
import retrofit2.Response;

public class ReservationRemoteSource implements ReservationSource {
    @Override
    public void fetchOrders(ReservationCallback validationWork) {
        // fetchOrders is served by the repository's fetchCategories, whose callback is typed
        // OrderResponse.
        ApiManager.getInstance().getRepository().fetchCategories(new ApiCallback<OrderResponse>() {
            @Override
            public void handleSuccess(Response<OrderResponse> response) {
                validationWork.onSuccess(response);
            }

            @Override
            public void handleError(ApiError apiError) {
                validationWork.onFailure(apiError);
            }
        });
    }

}
