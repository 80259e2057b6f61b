/*
 * Declares getRoutePrice, which takes a string and an int id; RoutePriceCallback receives a
 * Response of ApiResponse or an ApiError.
 */
package app.service.api;

import app.model.ApiResponse;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public interface RoutePriceService {
    void getRoutePrice(String value, int selectedID, RoutePriceCallback categoryCallback);

    interface RoutePriceCallback {
        void onSuccess(Response<ApiResponse> response);
        void onFailure(ApiError error);
    }
}
