/*
 * Two requests share one Callback type: sendOtp takes a platform, and submitOtp takes a
 * transaction and a code. Both answer with a CaptchaConfig response or an ApiError.
 */
package contract;

import com.solvavex.core.api.ApiError;

import app.model.CaptchaConfig;

import retrofit2.Response;

/**
 * reCAPTCHA site key and token check.
 */
public interface OtpSource {
    void sendOtp(String platform, Callback callback);
    void submitOtp(String transaction, String code, Callback callback);

    interface Callback {
        void onOtpSuccess(Response<CaptchaConfig> response);
        void onOtpError(ApiError error);
    }
}
