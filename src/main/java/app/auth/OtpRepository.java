/*
 * Wraps two captcha-related API calls behind the OtpSource interface. sendOtp fetches a site key
 * for the given platform, and submitOtp builds a verification request from the code and the
 * transaction. Both report through the same onOtpError and onOtpSuccess pair with a CaptchaConfig
 * response, so the callback alone does not show which call answered.
 */
package app.auth;

import app.model.CaptchaConfig;
import app.auth.request.CaptchaVerifyRequest;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import contract.OtpSource;

import retrofit2.Response;

public class OtpRepository implements OtpSource {


    @Override
    public void sendOtp(String platform, Callback callback) {
        ApiManager.getInstance().getRepository().fetchSiteKey(platform, new ApiCallback<CaptchaConfig>() {
            @Override
            protected void handleError(ApiError apiError) {
                callback.onOtpError(apiError);
            }

            @Override
            protected void handleSuccess(Response<CaptchaConfig> response) {
                callback.onOtpSuccess(response);
            }
        });
    }

    @Override
    public void submitOtp(String transaction, String code, Callback callback) {
        CaptchaVerifyRequest requestBody = new CaptchaVerifyRequest();
        // The code goes in as the token and the transaction as the site key.
        requestBody.setToken(code);
        requestBody.setSiteKey(transaction);
        ApiManager.getInstance().getRepository().verifyCaptcha( requestBody, new ApiCallback<CaptchaConfig>() {
            @Override
            protected void handleError(ApiError apiError) {
                callback.onOtpError(apiError);
            }

            @Override
            protected void handleSuccess(Response<CaptchaConfig> response) {
                callback.onOtpSuccess(response);
            }
        });
    }
}
