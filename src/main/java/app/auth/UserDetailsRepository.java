/*
 * Builds a change-phone-number request from an email key and a mobile number and sends it through
 * the shared ApiManager repository. The asynchronous reply is passed to the caller's Callback as
 * either the MessageStatusResponse or the ApiError, with no processing in between.
 */
package app.auth;

import app.auth.request.ChangePhoneNumberRequest;
import app.model.MessageStatusResponse;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import retrofit2.Response;

public class UserDetailsRepository implements app.contract.UserDetailsContract {

    public UserDetailsRepository() {
    }

    @Override
    public void fetchUserDetails(String key, String mobileNumber, Callback callback) {

        ChangePhoneNumberRequest changePhoneNumberRequest = new ChangePhoneNumberRequest();

        // An empty key leaves the email unset, and key must be non-null because equals is called
        // on it.
        if (!(key.equals("")))
            changePhoneNumberRequest.setEmail(key);

        changePhoneNumberRequest.setMobileNumber(mobileNumber);

        ApiManager.getInstance().getRepository().changePhoneNumber(changePhoneNumberRequest, new ApiCallback<MessageStatusResponse>() {
            @Override
            public void handleSuccess(Response<MessageStatusResponse> response) {
                callback.onUserDetailsSuccess(response);
            }

            @Override
            public void handleError(ApiError error) {
                callback.onUserDetailsError(error);
            }
        });
    }
}
