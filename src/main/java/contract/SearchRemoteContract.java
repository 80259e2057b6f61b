/*
 * Sends a ShipmentPost either as a search or as a confirmation. Each has its own callback type,
 * and both deliver a LoginResponse response, or an ApiError to handleError.
 */
package contract;

import app.auth.request.ShipmentPost;
import app.model.LoginResponse;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public interface SearchRemoteContract {
    void requestSearch(ShipmentPost request, SearchCallback callback);

    void requestConfirm(ShipmentPost request, ConfirmCallback callback);

    interface SearchCallback {
        void onDetailLoaded(Response<LoginResponse> response);

        void handleError(ApiError error);
    }

    interface ConfirmCallback {
        void onConfirmResponse(Response<LoginResponse> response);

        void handleError(ApiError error);
    }
}
