/*
 * Declares a balance fetch for an account and a CardReference, reporting back either a Retrofit
 * response with an ErrorEnvelope body or an ApiError.
 */
package accounts;

import app.auth.request.CardReference;

import app.model.ErrorEnvelope;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

public interface BalanceRequester {
    void fetchBalance(Integer accountId, Integer expectedBalance, CardReference reference, BalanceCallback callback);

    interface BalanceCallback {
        void onResponse(Response<ErrorEnvelope> response);
        void onFailure(ApiError error);
    }
}
