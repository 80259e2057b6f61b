/*
 * Declares login by phone number and logout, each with its own callback; both deliver a
 * LookupResponse response on success, login through onSuccess5, or an ApiError on failure.
 */
package app.api;

import app.model.LookupResponse;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

public interface SessionApi {


    void logout(LogoutCallback callback);

    public interface LogoutCallback{
        void onSuccess(Response<LookupResponse> response);
        void onError(ApiError error);
    }

    void login(String phoneNumber, LoginCallback callback);

    public interface LoginCallback{
        void onSuccess5(Response<LookupResponse> response);
        void onError(ApiError error);
    }
}
