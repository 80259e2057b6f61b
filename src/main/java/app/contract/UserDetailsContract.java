package app.contract;

import com.solvavex.core.api.ApiError;

import app.model.MessageStatusResponse;

import retrofit2.Response;

/**
 * Asks the server to send a code to a new mobile number (and email, when given).
 */
public interface UserDetailsContract {
    void fetchUserDetails(String email, String mobileNumber, Callback callback);

    interface Callback {
        void onUserDetailsSuccess(Response<MessageStatusResponse> response);
        void onUserDetailsError(ApiError error);
    }
}
