package app.auth;

import app.contract.ForgotPasswordContract;
import app.contract.ForgotPasswordView;
import app.model.CaptchaConfig;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

public class ForgotPasswordPresenter implements ForgotPasswordContract, app.auth.OtpRepository.Callback {

    private ForgotPasswordView view;
    private app.auth.OtpRepository otpRepository;

    public ForgotPasswordPresenter(ForgotPasswordView view) {
        this.view = view;
        this.otpRepository = new OtpRepository();
    }

    @Override
    public void requestOtp(String countryCode, String mobileNumber) {
        // Progress is shown before the request. Both the success and failure callbacks hide it.
        view.showProgress();
        otpRepository.submitOtp(countryCode, "android", this);
    }

    @Override
    public void onOtpResponse(Response<CaptchaConfig> response) {
        if (view != null) {
            view.hideProgress();
            view.navigateToOtp();
        }
    }

    @Override
    public void onOtpFailed(ApiError exception) {
        if (view != null) {
            view.hideProgress();
            view.showError(exception.getError().getMessage());
        }
    }

}
