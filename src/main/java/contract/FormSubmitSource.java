package contract;

import com.solvavex.core.api.ApiError;

import app.model.TokenStatusEnvelope;

import retrofit2.Response;

/**
 * Sends the new password with the verification code and the uid.
 */
public interface FormSubmitSource {
    void submitForm(String code, String password, String uid, Callback callback);

    interface Callback {
        void onSubmitSuccess(Response<TokenStatusEnvelope> response);
        void onSubmitError(ApiError error);
    }
}
