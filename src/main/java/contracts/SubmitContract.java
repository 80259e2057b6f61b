/*
 * Each attempt takes the credentials and a Callback: onResponse receives the Retrofit response
 * with a ProfileResponse2 body, and onFailure an ApiError.
 */
package contracts;

import com.solvavex.core.api.ApiError;

import app.model.ProfileResponse2;

import retrofit2.Response;

/**
 * Sign-in request: user name, password and application type.
 */
public interface SubmitContract {
    void submit(String username, String password, String applicationType, Callback callback);

    interface Callback {
        void onResponse(Response<ProfileResponse2> response);
        void onFailure(ApiError error);
    }
}
