/*
 * Requests the additional phone number list for a customer id from the shared ApiManager
 * repository and passes the outcome to the given ConfigCallback. Errors go to onFailure and
 * successful PhoneNumbersResponse responses go to onResponse, without any change.
 */
package app.presenter;

import accounts.ConfigRequester;
import app.model.PhoneNumbersResponse;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import retrofit2.Response;

public class DetailApi implements ConfigRequester {

    @Override
    public void loadConfig(Integer customerId, ConfigRequester.ConfigCallback callback) {
        ApiManager.getInstance()
                .getRepository()
                .fetchAdditionalNumberList(customerId, new ApiCallback<PhoneNumbersResponse>() {
                    @Override
                    protected void handleError(ApiError error) {
                        callback.onFailure(error);
                    }

                    @Override
                    protected void handleSuccess(Response<PhoneNumbersResponse> response) {
                        callback.onResponse(response);
                    }
                });
    }
}
