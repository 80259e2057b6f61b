/*
 * Declares an account fetch whose outcome reaches a callback, either as a Retrofit response with a
 * ProfileResponse body or as an ApiError.
 */
package accounts;

import app.auth.request.AddAdditionalNumberRequest;

import app.model.ProfileResponse;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

public interface AccountRequester {
    void fetchAccount(Integer accountId, AddAdditionalNumberRequest savedSocialInfo, AccountCallback callback);

    interface AccountCallback {
        void onResponse(Response<ProfileResponse> response);
        void onFailure(ApiError error);
    }
}
