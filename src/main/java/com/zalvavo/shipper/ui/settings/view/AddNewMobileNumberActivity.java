/*
 * Collects a dial code and a local number, checks that neither is empty, joins them into one
 * string and hands it to SubmitPresenter in an AddAdditionalNumberRequest. The dial code and the
 * joined number are kept in fields because onVerifyResponse needs them later to find the region
 * and start VerifyOtpNumberActivity. TokenSession has this activity as its listener. When the
 * session expires the token is refreshed, and a refreshed token re-runs the send from the text
 * currently in the fields.
 */
package com.zalvavo.shipper.ui.settings.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.TextInputRobotoEditText;
import com.zalvavo.shipper.R;

import app.auth.request.AddAdditionalNumberRequest;
import app.model.ProfileResponse;
import app.presenter.SubmitPresenter;
import app.util.TokenSession;
import base.BaseActivity2;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import views.ContextProvider;

/**
 * Adds an SMS notification number: the number goes to the server, which sends it a code, and
 * VerifyOtpNumberActivity then checks that code.
 */
public class AddNewMobileNumberActivity extends BaseActivity2 implements ContextProvider {

    private TextInputRobotoEditText dialCodeField;
    private TextInputRobotoEditText numberField;
    private RobotoTextView numberError;
    private SubmitPresenter presenter;
    private TokenSession session;
    /**
     * Digits of the dial code without '+', kept from the last send so onVerifyResponse can parse
     * it into a country calling code.
     */
    private String dialCode;
    private String mobileNumber;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AddNewMobileNumberActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_mobile_number);
        showBackButton(true);
        dialCodeField = findViewById(R.id.add_number_code_ret);
        numberField = findViewById(R.id.add_number_ret);
        numberError = findViewById(R.id.add_number_error_tv);
        RobotoButton send = findViewById(R.id.add_number_rb);
        send.setOnClickListener(v -> sendNumber());
        presenter = new SubmitPresenter(this);
        session = new TokenSession();
        session.setListener(this);
    }

    private void sendNumber() {
        // The '+' is removed before trimming, so ' +91' and '+91' both become '91'; spaces inside
        // the text are kept.
        dialCode = dialCodeField.getText().toString().replace("+", "").trim();
        String number = numberField.getText().toString().trim();
        // Clears any earlier error first, so a valid retry leaves no stale message behind.
        hideFieldError(numberError, numberField);
        if (TextUtils.isEmpty(dialCode) || TextUtils.isEmpty(number)) {
            showFieldError(numberError, getString(R.string.verify_mobile_number_sign_up_failed_invalid_mobile_numvee), numberField);
            return;
        }
        // Dial code and number are joined with a hyphen, e.g. '91' and '98765' give '91-98765'.
        mobileNumber = dialCode + "-" + number;
        AddAdditionalNumberRequest request = new AddAdditionalNumberRequest();
        request.setMobileNumber(mobileNumber);
        presenter.notifySignedIn(request);
    }

    @Override
    public void showError(String message) {
        showFieldError(numberError, message, numberField);
    }

    @Override
    public void onVerifyResponse(ProfileResponse response) {
        // Errors take precedence, and only the first error's message is shown; with no errors and
        // no data nothing happens and the screen stays open.
        if (response.getErrors() != null && !response.getErrors().isEmpty()) {
            showError(response.getErrors().get(0).getMessage());
        } else if (response.getData() != null) {
            // The region comes from the dial code typed at the last send, not from the response.
            String region = PhoneNumberUtil.createInstance(getApplicationContext())
                    .getRegionCodeForCountryCode(Integer.parseInt(dialCode));
            VerifyOtpNumberActivity.start(this, mobileNumber, region, response.getData().getAdditionalNumberId());
            // Finishing removes this screen, so leaving the code screen does not lead back here.
            finish();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onOtpSent() {
    }

    @Override
    public void onNextStepRequested() {
        // Re-reads both fields, so a retry sends what is typed now, which may differ from the
        // first attempt.
        sendNumber();
    }

    @Override
    public void onSessionExpired() {
        session.refreshToken();
    }

    @Override
    public void onTokenRefreshed() {
        // After a refresh the send is repeated through onNextStepRequested.
        onNextStepRequested();
    }

    @Override
    public void onRefreshTokenError() {
        showMessage(getString(R.string.refresh_token_error));
    }
}
