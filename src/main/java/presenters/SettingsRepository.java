/*
 * Sends OtpRequests to verifyEmailCode for both SessionApi operations. login sets the code from
 * its argument and reports success through onSuccess5. logout sends a request with no code set and
 * reports success through onSuccess, so the callback method tells which request finished. Errors
 * from either go to onError.
 */
package presenters;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiManager;
import com.solvavex.core.api.ApiError;

import app.api.SessionApi;
import app.auth.request.OtpRequest;
import app.model.LookupResponse;

import retrofit2.Response;

public class SettingsRepository implements SessionApi {
    
    @Override
    public void login(String secret, final SessionApi.LoginCallback callback) {
        OtpRequest request = new OtpRequest();
        request.setOtpCode(secret);
        ApiManager.getInstance().getRepository().verifyEmailCode(request,new ApiCallback<LookupResponse>() {

            @Override
            public void handleError(ApiError error) {
                callback.onError(error);
            }

            @Override
            public void handleSuccess(Response<LookupResponse> response) {
                callback.onSuccess5(response);
            }

        });
    }

    @Override
    public void logout(final SessionApi.LogoutCallback callback) {
        // No field is set on this request before it is sent.
        OtpRequest request = new OtpRequest();
        ApiManager.getInstance().getRepository().verifyEmailCode(request,new ApiCallback<LookupResponse>() {

            @Override
            public void handleError(ApiError error) {
                callback.onError(error);
            }

            @Override
            public void handleSuccess(Response<LookupResponse> response) {
                callback.onSuccess(response);
            }

        });
    }

}
