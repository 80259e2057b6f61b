/*
 * Each call takes a SignUpRequest and a Callback: success delivers a UserSummaryResponse2 response
 * and failure an ApiError, through separate methods.
 */
package contract;

import com.solvavex.core.api.ApiError;

import app.auth.request.SignUpRequest;
import app.model.UserSummaryResponse2;

import retrofit2.Response;

/**
 * Completes the sign-up once the code is verified.
 */
public interface ProfileSource {
    void submitSignUp(SignUpRequest request, Callback callback);

    interface Callback {
        void onSignUpSuccess(Response<UserSummaryResponse2> response);
        void onSignUpError(ApiError error);
    }
}
