/*
 * Starts the forgot-password flow by showing progress and asking the OTP repository to submit the
 * country code with the fixed value "android". When either outcome comes back, progress is hidden
 * and the view either finishes or shows the error label. The mobile number argument is not passed
 * on.
 */
package app.auth;

import recaptcha.RecaptchaPresenter;
import recaptcha.RecaptchaCallback;
import app.model.CaptchaConfig;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

public class ForgotPasswordPresenter implements RecaptchaPresenter, app.auth.OtpRepository.Callback {

    private RecaptchaCallback view;
    private app.auth.OtpRepository otpRepository;

    public ForgotPasswordPresenter(RecaptchaCallback view) {
        this.view = view;
        this.otpRepository = new OtpRepository();
    }

    @Override
    public void verifyRecaptchaToken(String countryCode, String mobileNumber) {
        view.showProgress();
        otpRepository.submitOtp(countryCode, "android", this);
    }

    /**
     * The CaptchaConfig body is not inspected; success alone finishes the view.
     */
    @Override
    public void onOtpSuccess(Response<CaptchaConfig> response) {
        if (view != null) {
            view.hideProgress();
            view.onFinish();
        }
    }

    @Override
    public void onOtpError(ApiError exception) {
        if (view != null) {
            view.hideProgress();
            view.showError(exception.getError().getLabel());
        }
    }

}
