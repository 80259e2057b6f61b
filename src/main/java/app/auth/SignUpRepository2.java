/*
 * Packs first name, last name, email and password into a SocialSignInRequest and sends it with the
 * repository's doSocialSignIn call. The reply or error goes unchanged to the callback, which is
 * how AuthPresenter and RegistrationPresenter receive their handleSuccess and handleError calls.
 */
package app.auth;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import app.model.UserSummaryResponse;

import app.auth.request.SocialSignInRequest;

import app.contract.CaptainInfo;

import retrofit2.Response;

/**
 * Sends the sign-up request to the backend and hands the result to the callback.
 */

public class SignUpRepository2 implements CaptainInfo {


    @Override
    public void signUp(String firstName, String lastName, String email, String password, Callback callback) {
        SocialSignInRequest body = new SocialSignInRequest();
        body.setFirstName(firstName);
        body.setLastName(lastName);
        body.setEmail(email);
        body.setPassword(password);

        ApiManager.getInstance().getRepository().doSocialSignIn(body, new ApiCallback<UserSummaryResponse>() {
            @Override
            public void handleSuccess(Response<UserSummaryResponse> response) {
                callback.handleSuccess(response);

            }

            @Override
            public void handleError(ApiError error) {
                callback.handleError(error);

            }
        });
    }


}
