package com.zalvavo.shipper.ui.auth.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoEditText;
import com.solvavex.core.views.RobotoTextView;
import com.zalvavo.shipper.R;

import app.auth.PasswordPresenter;
import app.auth.RegistrationPresenter2;
import app.auth.request.SignUpRequest;
import app.auth.view.OverlayCallback;
import app.auth.view.ProgressCallback;
import app.config.SessionPrefs;
import app.model.DataStatusResponse;
import app.util.AppUtils;
import app.util.TokenSession;
import base.BaseActivity2;
import config.AppConfig;
import contract.RegistrationContract;
import listeners.SessionListener;

/**
 * Takes the four-digit code sent to a mobile number. Started for sign-up (startForSignUp, with
 * the request and the lead it belongs to), the code verifies the lead and then creates the
 * account. Started after a number change (start), the code confirms the new number.
 */
public class VerifyMobileNumberActivity extends BaseActivity2 implements OverlayCallback, ProgressCallback, SessionListener {

    @BindView(R.id.verification_code_rb)
    RobotoButton verification_code_rb;
    @BindView(R.id.verification_code_rtv)
    RobotoTextView verification_code_rtv;
    @BindView(R.id.verification_code_one_ret)
    RobotoEditText verification_code_one_ret;
    @BindView(R.id.verification_code_two_ret)
    RobotoEditText verification_code_two_ret;
    @BindView(R.id.verification_code_three_ret)
    RobotoEditText verification_code_three_ret;
    @BindView(R.id.verification_code_four_ret)
    RobotoEditText verification_code_four_ret;
    @BindView(R.id.otp_error_txt)
    RobotoTextView otp_error_txt;

    private RegistrationContract registration;
    private PasswordPresenter verification;
    private TokenSession tokenSession;
    private SignUpRequest signUpRequest;
    private String mobileNumber;

    public static void start(Activity activity, String isdNumber, String countryCode) {
        Intent intent = new Intent(activity, VerifyMobileNumberActivity.class);
        intent.putExtra("mobile_number", isdNumber);
        intent.putExtra("country_code", countryCode);
        activity.startActivity(intent);
    }

    public static void startForSignUp(Activity activity, SignUpRequest request, String countryCode, String message) {
        Intent intent = new Intent(activity, VerifyMobileNumberActivity.class);
        intent.putExtra("sign_up_request", request);
        intent.putExtra("mobile_number", request.getPhoneNumber());
        intent.putExtra("country_code", countryCode);
        intent.putExtra("message", message);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_mobile_number);
        if (AppConfig.DEBUG) {
            AppUtils.log(getClass().getName());
        }
        ButterKnife.bind(this);
        showBackButton(true);

        signUpRequest = (SignUpRequest) getIntent().getSerializableExtra("sign_up_request");
        mobileNumber = getIntent().getStringExtra("mobile_number");
        if (signUpRequest == null) {
            findViewById(R.id.change_mobile_tv).setVisibility(View.GONE);
        }
        verification_code_rtv.setText(String.format(getString(R.string.verify_mobile_number_sent_access_text_string), "\u200e" + mobileNumber + "\u200e"));

        registration = new RegistrationPresenter2(this);
        verification = new PasswordPresenter(this);
        tokenSession = new TokenSession();
        tokenSession.setListener(this);
    }

    @Override
    protected void onDestroy() {
        verification.onDestroy();
        super.onDestroy();
    }

    // ==============
    // CLICK HANDLERS (VerifyMobileNumberActivity_ViewBinding)
    // ==============

    public void verificationCodeNextButtonAction() {
        AppUtils.hideKeyboardFor(getCurrentFocus(), this);
        otp_error_txt.setVisibility(View.GONE);
        registration.submitRegistration(verification_code_one_ret.getText().toString().trim(), verification_code_two_ret.getText().toString().trim(),
                verification_code_three_ret.getText().toString().trim(), verification_code_four_ret.getText().toString().trim());
    }

    public void onResendCodeClicked() {
        if (signUpRequest != null) {
            registration.verifyCode(mobileNumber, SessionPrefs.getInstance().getLeadId());
        } else {
            registration.sendCode(mobileNumber, "", 2);
        }
    }

    public void onChangeMobileClicked() {
        ChangeMobileNumberActivity.startWithSignUpRequest(this, signUpRequest);
        finish();
    }

    // ==============
    // OverlayCallback: what RegistrationPresenter2 reports
    // ==============

    /**
     * All four digits are there: the code goes to the lead's check when signing up, or confirms
     * the new number.
     */
    @Override
    public void setSubtitle(String code) {
        if (signUpRequest != null) {
            verification.submitVerification(code.substring(0, 1), code.substring(1, 2), code.substring(2, 3), code.substring(3),
                    String.valueOf(SessionPrefs.getInstance().getLeadId()));
        } else {
            registration.sendCode(mobileNumber, code, 1);
        }
    }

    /**
     * The field at index 1 to 4 is empty.
     */
    @Override
    public void setOverlayVisible(boolean visible, int index) {
        otp_error_txt.setText(getString(R.string.invalid_otp));
        otp_error_txt.setVisibility(View.VISIBLE);
    }

    /**
     * The account is created and its tokens are stored.
     */
    @Override
    public void hideOverlay() {
        Intent intent = new Intent(this, AdditionalQuestionsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The new mobile number is confirmed.
     */
    @Override
    public void onBack() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setCaption(String caption) {
        showMessage(caption);
    }

    @Override
    public void onMessage(String key) {
        otp_error_txt.setText(key);
        otp_error_txt.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTitle(String siteKey) {
        Intent intent = new Intent(this, RecaptchaActivity.class);
        intent.putExtra("site_key", siteKey);
        startActivityForResult(intent, AppConfig.REQUEST_RECAPTCHA);
    }

    @Override
    public void onClose() {
        showMessage(getString(R.string.invalid_uid));
    }

    @Override
    public void showOverlay() {
        showMessage(getString(R.string.invalid_lead_id));
    }

    @Override
    public void onOpen() {
        tokenSession.refreshToken();
    }

    @Override
    public void setPlaying(boolean empty) {
        showMessage(getString(R.string.mobile_number_cannot_null));
    }

    @Override
    public void showLoading() {
        AppUtils.showProgress(this, "");
    }

    @Override
    public void hideLoading() {
        AppUtils.hideProgress();
    }

    @Override
    public Context getContext() {
        return this;
    }

    // ==============
    // ProgressCallback: what PasswordPresenter reports on the lead's code
    // ==============

    /**
     * The code is right: the account is created.
     */
    @Override
    public void onRetry() {
        registration.onSignUpStart(signUpRequest);
    }

    @Override
    public void onSelected(DataStatusResponse data) {
    }

    @Override
    public void setEnabled(boolean enabled) {
        verification_code_rb.setEnabled(enabled);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    // ==============
    // SessionListener
    // ==============

    @Override
    public void onTokenRefreshed() {
        verificationCodeNextButtonAction();
    }

    @Override
    public void onRefreshTokenError() {
        onSessionExpired();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConfig.REQUEST_RECAPTCHA && signUpRequest != null) {
            registration.onSignUpStart(signUpRequest);
        }
    }
}
