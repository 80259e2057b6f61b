/*
 * Lets the user pick a country and enter a mobile number, then submits them through
 * VerifyPresenter. When the launching intent carries no SignUpRequest, the number goes to
 * submitPhone. When one is present, the number is checked locally, stored as that request's phone
 * number and sent with submitSignUp. The presenter drives the screen back through the PlaybackView
 * callbacks: it delivers the country list, reports errors inline or as alerts, and toggles
 * progress. Its showTrackName and showError callbacks open VerifyMobileNumberActivity and finish
 * this screen. showNotFound starts a TokenSession refresh that either resubmits the phone or ends
 * the session. selectedCountry, countries and signUpRequest are the state these paths share.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.user_profile.view.ChangeMobileDiscardDialogFragment;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.solvavex.core.views.LeadingZeroTextWatcher;

import java.util.List;

import app.model.Country;

import app.auth.request.SignUpRequest;

import io.michaelrocks.libphonenumber.android.Phonenumber;
import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import app.contract.CountryPresenter;
import listeners.SessionListener;

import app.auth.VerifyPresenter;

import app.auth.view.PlaybackView;

import app.util.AppUtils;
import app.util.TokenSession;

import config.AppConfig;

import base.BaseActivity2;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

public class ChangeMobileNumberActivity extends BaseActivity2 implements PlaybackView, SessionListener {

    @BindView(R.id.country_iv)
    ImageView mCountryIV;
    @BindView(R.id.country_code_til)
    TextInputLayout mCountryCodeTIL;
    @BindView(R.id.mobile_number_til)
    TextInputLayout mMobileNumberTIL;
    @BindView(R.id.country_code_et)
    EditText mCountryCode;
    @BindView(R.id.mobile_number_et)
    EditText mMobileNumberET;
    @BindView(R.id.mobile_number_error_secondary_tv)
    TextView mMobileErrorText;

    /**
     * Null until the presenter delivers the list through setItems; onCountryCodeClicked does
     * nothing while it is null or empty.
     */
    private List<Country> countries = null;
    private CountryPresenter presenter;
    /**
     * Set from the loaded list in setItems and replaced in selectItem; the submit, validation and
     * navigation code all read it.
     */
    private Country selectedCountry;
    /**
     * Created once in onCreate and used only to parse and validate the typed number against the
     * selected country's region code.
     */
    private PhoneNumberUtil configHelper = null;
    /**
     * Its listener is this activity, so a refresh ends in onTokenRefreshed or onRefreshTokenError.
     */
    private TokenSession otpHelper;
    /**
     * Non-null only when launched through startWithSignUpRequest; its presence switches
     * onSendCodeButtonClick to the validated sign-up path.
     */
    private SignUpRequest signUpRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile_number);
        if (AppConfig.DEBUG) AppUtils.log(ChangeMobileNumberActivity.this.getClass().getName());
        ButterKnife.bind(this);
        setupToolbar();
        // Read before the presenter is created, so signUpRequest is settled before any callback or
        // button press can use it.
        readSignUpRequest();

        presenter = new VerifyPresenter(this);
        // The list arrives later through setItems, which also picks the initial country.
        presenter.loadCountries(this);
        if (configHelper == null) {
            configHelper = PhoneNumberUtil.createInstance(getApplicationContext());
        }
        otpHelper = new TokenSession();
        otpHelper.setListener(this);

        setupMobileNumberListeners();
    }

    private void setupMobileNumberListeners() {
        mMobileNumberET.setOnEditorActionListener((view, actionId, event) -> {
            return handleEditorAction(view, actionId, event);
        });
        // LeadingZeroTextWatcher's own handling runs first through super; this override only
        // clears the error styling.
        mMobileNumberET.addTextChangedListener(new LeadingZeroTextWatcher(mMobileNumberET) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The clearing runs only when the edited text's hash matches the field's current
                // text hash and the text is non-empty; an emptied field keeps whatever error is
                // showing.
                if (s.hashCode() == mMobileNumberET.getText().hashCode()) {
                    if (s.toString().length() > 0) {
                        mMobileErrorText.setVisibility(View.GONE);
                        mMobileNumberET.setBackground(getResources().getDrawable(R.drawable.edit_text_background));
                        mMobileNumberET.setTextColor(getResources().getColor(R.color.app_text_color));
                    }
                }
            }
        });
    }

    /**
     * An Enter key event or the Done action submits; returning false leaves the action unconsumed,
     * so the editor's default handling still runs.
     */
    private boolean handleEditorAction(TextView view, int actionId, KeyEvent event) {
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                actionId == EditorInfo.IME_ACTION_DONE) {
            onSendCodeButtonClick();
        }
        return false;
    }

    /**
     * Launches without a sign-up request, so the screen uses the submitPhone path.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChangeMobileNumberActivity.class);
        activity.startActivity(intent);
    }

    public static void startWithSignUpRequest(Activity activity, SignUpRequest request) {
        Intent intent = new Intent(activity, ChangeMobileNumberActivity.class);
        // The key must match the one readSignUpRequest looks up.
        intent.putExtra("sign_up_request", request);
        activity.startActivity(intent);
    }

    private void readSignUpRequest() {
        // Null when the extra is absent, as with start.
        signUpRequest = (SignUpRequest) getIntent().getSerializableExtra("sign_up_request");
    }

    private void setupToolbar() {
        showBackButton(true);
    }

    private void loadCountryFlag() {
        // Nothing to show before a country is chosen.
        if (selectedCountry == null) return;
        int placeHolderResId = R.drawable.flag_avatar;
        // Loads the flag with the application context, shows the placeholder until it arrives, and
        // crops it to a circle.
        Glide.with(getApplicationContext())
                .load(selectedCountry.getIcon())
                .apply(new RequestOptions().placeholder(placeHolderResId).circleCrop())
                .into(mCountryIV);
    }

    /**
     * Also reached from the Done/Enter action and from the discard dialog's continue button.
     * Without a sign-up request the number goes straight to submitPhone with no local checks. With
     * one, the number must be non-blank and, unless the dial code contains the exempt prefix,
     * valid for the selected region. The dial code and number are then joined with a hyphen,
     * stored on the request and sent with the country code through submitSignUp. For example, dial
     * code +1 and typed 5550100 give +1-5550100.
     */
    @OnClick(R.id.send_code_bt)
    public void onSendCodeButtonClick() {
        AppUtils.hideKeyboardFor(getCurrentFocus(), ChangeMobileNumberActivity.this);
        // Runs on every submit attempt, on either path, even when validation then fails.
        requestSmsRetriever();

        boolean isValid = false;

        if (signUpRequest == null) {
            // Relies on selectedCountry having been set; the reply comes back through the view
            // callbacks.
            presenter.submitPhone(selectedCountry.getCode(), selectedCountry.getIsdCode(), mMobileNumberET.getText().toString());
        } else {
            if (TextUtils.isEmpty(mMobileNumberET.getText().toString().trim())) {
                showMobileNumberEmptyError();
            } else {
                isValid = true;
            }
            // Numbers of this country code skip the phone number validation
            if (isValid && selectedCountry.getIsdCode() != null && selectedCountry.getIsdCode().trim().contains("+968")) {
                isValid = true;
            } else if (!isMobileNumberValid()) {
                isValid = false;
                showMobileNumberEmptyError();
                mMobileErrorText.setText(getString(R.string.error_invalid_mobile_number));
            }
            if (isValid) {
                String phoneNumber = "";
                String dialCode = "";
                if (selectedCountry != null) {
                    phoneNumber += selectedCountry.getIsdCode();
                    dialCode = selectedCountry.getCode();
                }
                phoneNumber += "-" + mMobileNumberET.getText().toString();
                signUpRequest.setPhoneNumber(phoneNumber);
                presenter.submitSignUp(signUpRequest, dialCode);
            }
        }
    }

    /**
     * Shows the inline error label and switches the field to the error background and text colour;
     * callers may overwrite the text afterwards.
     */
    private void showMobileNumberEmptyError() {
        mMobileErrorText.setText(getString(R.string.mobile_number_cannot_null));
        mMobileErrorText.setVisibility(View.VISIBLE);
        mMobileNumberET.setBackground(getResources().getDrawable(R.drawable.edittext_background_error));
        mMobileNumberET.setTextColor(getResources().getColor(R.color.mobile_number_error_text_color));
    }

    private void requestSmsRetriever() {
        // Uses the Play services SMS Retriever client; the task completes asynchronously and does
        // not gate the submission.
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        });
        task.addOnFailureListener(
                new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                });
    }

    /**
     * Parses the raw text as a national number for the selected country's region code and asks
     * libphonenumber whether it is valid there; a parse failure is logged and counts as invalid.
     */
    private boolean isMobileNumberValid() {
        try {
            Phonenumber.PhoneNumber phoneNumber = configHelper.parse(mMobileNumberET.getText().toString(), selectedCountry.getCode());
            return configHelper.isValidNumber(phoneNumber);
        } catch (NumberParseException e) {
            AppUtils.logError(e);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shows a modal alert with the sign-up failure text.
     */
    @Override
    public void showLoading() {
        String message = getString(R.string.verify_mobile_number_sign_up_failed_invalid_user_details);
        showAlert(message);
    }

    /**
     * Marks the country code field with its empty error; the boolean argument is not read.
     */
    @Override
    public void setMuted(boolean cursorVisible) {
        mCountryCodeTIL.setError(getString(R.string.error_country_code_empty));
    }

    /**
     * Clears the error state of both text input layouts.
     */
    @Override
    public void hideControls() {
        mCountryCodeTIL.setError(null);
        mMobileNumberTIL.setError(null);
    }

    @Override
    public void onRefreshTokenError() {
        // the session cannot be renewed: back to sign-in
        onSessionExpired();
    }

    /**
     * Records the verification type on the sign-up request, so it expects the sign-up path. When a
     * country is selected, it hands the request, the country code and the message to
     * VerifyMobileNumberActivity and closes this screen; with no country selected the screen stays
     * open.
     */
    @Override
    public void showTrackName(int type, String message) {
        signUpRequest.setVerificationType(type);
        if (selectedCountry != null) {
            VerifyMobileNumberActivity.startForSignUp(ChangeMobileNumberActivity.this, signUpRequest, selectedCountry.getCode(), message);
            finish();
        }
    }

    /**
     * Routes the title text into the inline error label via showSubtitle.
     */
    @Override
    public void showTitle(String title) {
        showSubtitle(title);
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgress();
    }

    @Override
    public void setStatus(String msg) {
    }

    /**
     * Shows the shared progress indicator with an empty message; hideProgress dismisses it.
     */
    @Override
    public void showProgress() {
        AppUtils.showProgress(this, "");
    }

    /**
     * Starts a token refresh; TokenSession answers through onTokenRefreshed, which resubmits, or
     * onRefreshTokenError, which ends the session.
     */
    @Override
    public void showNotFound() {
        otpHelper.refreshToken();

    }

    /**
     * Stores the list, lets the presenter pick the starting country from it, then shows that
     * country's flag and dial code.
     */
    @Override
    public void setItems(List<Country> countries) {
        this.countries = countries;
        selectedCountry = presenter.findCurrentCountry(countries);
        loadCountryFlag();
        // Hint animation is turned off around setText so the floating hint moves without
        // animating, then re-enabled for later edits.
        mCountryCodeTIL.setHintAnimationEnabled(false);
        mCountryCode.setText(selectedCountry.getIsdCode());
        mCountryCodeTIL.setHintAnimationEnabled(true);
    }

    @Override
    public Context getContext() {
        return ChangeMobileNumberActivity.this;
    }

    /**
     * Updates the selection and dial code but not the flag; onActivityResult reloads the flag
     * after the presenter handles a picker result.
     */
    @Override
    public void selectItem(Country country) {
        this.selectedCountry = country;
        mCountryCodeTIL.setHintAnimationEnabled(false);
        mCountryCode.setText(selectedCountry.getIsdCode());
        mCountryCodeTIL.setHintAnimationEnabled(true);
    }

    /**
     * Shows the given text inline, using the error background with the negative action colour
     * instead of the usual error text colour.
     */
    @Override
    public void showSubtitle(String subtitle) {
        mMobileErrorText.setText(subtitle);
        mMobileErrorText.setVisibility(View.VISIBLE);
        mMobileNumberET.setBackground(getResources().getDrawable(R.drawable.edittext_background_error));
        mMobileNumberET.setTextColor(getResources().getColor(R.color.app_negative_action_color));
    }

    /**
     * Repeats the plain submitPhone call with the current country and number after a successful
     * token refresh.
     */
    @Override
    public void onTokenRefreshed() {
        presenter.submitPhone(selectedCountry.getCode(), selectedCountry.getIsdCode(), mMobileNumberET.getText().toString());
    }

    /**
     * Opens VerifyMobileNumberActivity with dial code, hyphen and typed digits (for example
     * +1-5550100) plus the country code, then finishes; with no country selected nothing happens.
     */
    @Override
    public void showError() {
        if (selectedCountry != null) {
            VerifyMobileNumberActivity.start(ChangeMobileNumberActivity.this,
                    (selectedCountry != null ? selectedCountry.getIsdCode() : "") + "-" + mMobileNumberET.getText().toString(),
                    selectedCountry.getCode());
            finish();
        }
    }

    /**
     * The flag picks the empty or the invalid message, which is shown inline with error styling.
     */
    @Override
    public void setPlaying(boolean isEmpty) {
        mMobileErrorText.setVisibility(View.VISIBLE);
        int messageResId;
        if (isEmpty) {
            messageResId = R.string.error_mobile_number_empty;
        } else {
            messageResId = R.string.error_invalid_mobile;
        }
        mMobileErrorText.setText(getString(messageResId));
        mMobileErrorText.setVisibility(View.VISIBLE);
        mMobileNumberET.setBackground(getResources().getDrawable(R.drawable.edittext_background_error));
        mMobileNumberET.setTextColor(getResources().getColor(R.color.mobile_number_error_text_color));
    }

    /**
     * Bound to four views; opens the country picker with the loaded list and current selection,
     * but only once a non-empty list has loaded.
     */
    @OnClick({R.id.country_code_til, R.id.country_code_et, R.id.country_iv, R.id.click_view})
    void onCountryCodeClicked() {
        if (countries != null && !countries.isEmpty()) {
            SelectCountryActivity.launch(ChangeMobileNumberActivity.this, countries, selectedCountry, 0, AppConfig.SELECT_COUNTRY_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result is handled; the presenter interprets it first, so
        // loadCountryFlag then sees any country it selected.
        if (requestCode == AppConfig.SELECT_COUNTRY_REQUEST) {
            presenter.onCountrySelected(requestCode, resultCode, data);
            loadCountryFlag();
        }
    }

    /**
     * With a non-blank number, a dialog asks first: discard closes the screen and continue runs
     * the normal submit. With a blank field, back behaves as usual.
     */
    @Override
    public void onBackPressed() {
        if (!(TextUtils.isEmpty(mMobileNumberET.getText().toString().trim()))) {
            ChangeMobileDiscardDialogFragment discardDialog = new ChangeMobileDiscardDialogFragment();
            discardDialog.setDiscardListener(new ChangeMobileDiscardDialogFragment.DiscardListener() {
                @Override
                public void onDiscard(Dialog dialog) {
                    finish();
                }

                @Override
                public void onContinue(Dialog dialog) {
                    ChangeMobileNumberActivity.this.onSendCodeButtonClick();
                }
            });
            discardDialog.show(getSupportFragmentManager(), "");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar up goes through onBackPressed, so it also gets the discard prompt; other items
        // fall through to the base class.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
