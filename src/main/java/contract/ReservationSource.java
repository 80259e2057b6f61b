/*
 * Fetches orders and reports an OrderResponse response to onSuccess or an ApiError to onFailure.
 */
package contract;

import app.model.OrderResponse;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public interface ReservationSource {
    void fetchOrders(ReservationCallback callback);

    interface ReservationCallback {
        void onSuccess(Response<OrderResponse> response);

        void onFailure(ApiError error);
    }
}
