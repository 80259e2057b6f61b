/*
 * Sends a CardReference with a customer id and a rate value to the repository's updateSmsNumber
 * call and relays the result to the BalanceCallback. Errors go to onFailure and ErrorEnvelope
 * responses to onResponse.
 */
package app.presenter;

import accounts.BalanceRequester;
import app.auth.request.CardReference;
import app.model.ErrorEnvelope;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import retrofit2.Response;

public class QuantityUpdateApi implements BalanceRequester {

    @Override
    public void fetchBalance(Integer customerId, Integer rate, CardReference request, BalanceCallback callback) {
        ApiManager.getInstance()
                .getRepository()
                .updateSmsNumber(customerId, rate, request, new ApiCallback<ErrorEnvelope>() {
                    @Override
                    protected void handleError(ApiError error) {
                        callback.onFailure(error);
                    }

                    @Override
                    protected void handleSuccess(Response<ErrorEnvelope> response) {
                        callback.onResponse(response);
                    }
                });
    }
}
