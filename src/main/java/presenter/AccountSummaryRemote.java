/*
 * Relays a paged financial-summary request for an account to the shared ApiManager repository. It
 * returns the response or error, unchanged, through the RoutePriceCallback.
 */
package presenter;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import app.model.ApiResponse;
import app.service.api.RoutePriceService;

import retrofit2.Response;

/**
 * Requests one page of an account's financial history.
 */
public class AccountSummaryRemote implements RoutePriceService {

    @Override
    public void getRoutePrice(String accountId, int page, final RoutePriceCallback callback) {
        // The page number comes from the caller; AccountSummaryPresenter passes 1.
        ApiManager.getInstance().getRepository().fetchFinancialSummary(accountId, page, new ApiCallback<ApiResponse>() {
            @Override
            protected void handleSuccess(Response<ApiResponse> response) {
                callback.onSuccess(response);
            }

            @Override
            protected void handleError(ApiError error) {
                callback.onFailure(error);
            }
        });
    }
}
