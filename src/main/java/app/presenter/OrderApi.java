/*
 * Sends an AddAdditionalNumberRequest for a customer id through the shared ApiManager repository's
 * addAdditionalNumber call and relays the outcome to the AccountCallback. Errors go to onFailure
 * and successful ProfileResponse responses to onResponse.
 */
package app.presenter;

import accounts.AccountRequester;
import app.auth.request.AddAdditionalNumberRequest;
import app.model.ProfileResponse;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import retrofit2.Response;

public class OrderApi implements AccountRequester  {
    @Override
    public void fetchAccount(Integer customerId, AddAdditionalNumberRequest request, AccountCallback callback) {
        ApiManager.getInstance()
                .getRepository()
                .addAdditionalNumber(customerId, request, new ApiCallback<ProfileResponse>() {
                    @Override
                    protected void handleError(ApiError error) {
                        callback.onFailure(error);
                    }

                    @Override
                    protected void handleSuccess(Response<ProfileResponse> response) {
                        callback.onResponse(response);
                    }
                });
    }
}
