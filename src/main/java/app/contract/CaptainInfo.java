/*
 * signUp takes the social access token, the provider's user id, the login type and the application
 * type. Its outcome comes back through one of Callback's two methods.
 */
package app.contract;

import com.solvavex.core.api.ApiError;

import app.model.UserSummaryResponse;

import retrofit2.Response;

/**
 * Social sign-in request.
 */
public interface CaptainInfo {
    void signUp(String accessToken, String uniqueId, String typeOfLogin, String applicationType, Callback callback);

    interface Callback {
        void handleSuccess(Response<UserSummaryResponse> response);
        void handleError(ApiError error);
    }
}
