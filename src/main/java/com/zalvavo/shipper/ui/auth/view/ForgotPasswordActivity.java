/*
 * Collects a country and mobile number for password recovery. After local checks it joins them
 * into one identifier, dial code and number separated by a hyphen. It sends that identifier to
 * CountrySelectPresenter.search with an empty email and the email flag false. The presenter
 * answers through ControlCallback: it delivers the country list, reports errors inline or as
 * alerts, toggles progress, and reports a found account. A found account opens
 * VerificationTypeActivity with the masked email, the masked number and the same identifier.
 * userId carries the identifier from submission to that navigation, and selectedCountry links the
 * picker, the flag image and number validation.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.TouchDelegate;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.google.android.material.textfield.TextInputLayout;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.TextInputRobotoEditText;
import com.solvavex.core.views.LeadingZeroTextWatcher;

import java.util.List;

import app.model.DataStatusResponse;
import app.model.Country;

import io.michaelrocks.libphonenumber.android.Phonenumber;
import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import contract.CountrySelectContract;

import app.auth.CountrySelectPresenter;

import app.auth.view.ControlCallback;

import app.util.AppUtils;

import config.AppConfig;

import base.BaseActivity2;

public class ForgotPasswordActivity extends BaseActivity2 implements ControlCallback {

    @BindView(R.id.country_iv)
    ImageView country_iv;
    @BindView(R.id.bt_country_code_arrow)
    ImageButton mCountryCodeBtn;
    @BindView(R.id.country_code_til)
    TextInputLayout mCountryCodeTIL;
    @BindView(R.id.country_code_et)
    TextInputRobotoEditText mCountryCodeET;
    @BindView(R.id.mobile_number_et)
    TextInputRobotoEditText mMobileNumberET;
    @BindView(R.id.mobile_number_error_secondary_tv)
    RobotoTextView mMobileNumberErrorTV;
    @BindView(R.id.forgot_pass_rb)
    RobotoButton forgot_pass_rb;

    /**
     * Null until onItemsLoaded; the picker stays closed while it is null or empty.
     */
    private List<Country> countries = null;
    private CountrySelectContract presenter;
    private Country selectedCountry;
    /**
     * Created once in onCreate and used only by isMobileNumberValid.
     */
    private PhoneNumberUtil configHelper = null;
    /**
     * Set on each valid submit and read when the presenter reports a result, so it holds the last
     * submitted identifier.
     */
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        if (AppConfig.DEBUG) AppUtils.log(ForgotPasswordActivity.this.getClass().getName());
        ButterKnife.bind(this);
        setupViews();
        presenter = new CountrySelectPresenter(this);
        presenter.loadCountries(this);
        if (configHelper == null) {
            configHelper = PhoneNumberUtil.createInstance(getApplicationContext());
        }
    }

    /**
     * With no country there is no region to validate against, so the number counts as invalid.
     * Otherwise the text is parsed for the country's region code and checked with libphonenumber,
     * and a parse failure also counts as invalid.
     */
    private boolean isMobileNumberValid() {
        try {
            if (selectedCountry == null) {
                return false;
            }
            Phonenumber.PhoneNumber phoneNumber = configHelper.parse(mMobileNumberET.getText().toString(), selectedCountry.getCode());
            return configHelper.isValidNumber(phoneNumber);
        } catch (NumberParseException e) {
            AppUtils.logError(e);
            e.printStackTrace();
            return false;
        }
    }

    private void sendVerificationRequest(String mMobileNumber, String emailAddress, Boolean isEmail) {
        presenter.search(mMobileNumber, emailAddress, isEmail);
    }

    /**
     * Passes the masked email and phone from the response's data plus userId as uid; this screen
     * is not finished, so it stays on the back stack.
     */
    private void navigateToVerification(DataStatusResponse dataStatusResponse) {

        Intent mIntent = new Intent(ForgotPasswordActivity.this, VerificationTypeActivity.class);
        mIntent.putExtra("email_mask", dataStatusResponse.getData().getEmail());
        mIntent.putExtra("number_mask", dataStatusResponse.getData().getPhoneNumber());
        mIntent.putExtra("uid", userId);
        startActivity(mIntent);
    }

    /**
     * All four steps use views bound by ButterKnife, which onCreate does before calling this.
     */
    private void setupViews() {
        setupToolbar();
        setupCountryButtonTouchArea();
        setupTextWatcher();
        setupEditorActionListener();
    }

    private void setupEditorActionListener() {
        mMobileNumberET.setOnEditorActionListener((view, actionId, event) -> {
            return handleEditorAction(view, actionId, event);
        });
    }

    /**
     * An Enter key event or the Done action submits; returning false leaves the action unconsumed.
     */
    private boolean handleEditorAction(TextView view, int actionId, KeyEvent event) {
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                actionId == EditorInfo.IME_ACTION_DONE) {
            forgotPasswordSubmitAction();
        }
        return false;
    }

    private void setupTextWatcher() {
        mMobileNumberET.addTextChangedListener(new LeadingZeroTextWatcher(mMobileNumberET) {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Called before the text has been changed
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }

            // Any text clears the error styling, and emptying the field shows the empty error at
            // once, so the error follows the field's content while editing.
            @Override
            public void afterTextChanged(Editable s) {
                // Called after the text has been changed
                super.afterTextChanged(s);

                if (s.toString().length() > 0) {
                    mMobileNumberErrorTV.setVisibility(View.GONE);
                    mMobileNumberET.setBackground(getResources().getDrawable(R.drawable.edit_text_background));
                    mMobileNumberET.setTextColor(getResources().getColor(R.color.app_text_color));
                } else {
                    mMobileNumberErrorTV.setText(getString(R.string.mobile_number_cannot_null));
                    mMobileNumberErrorTV.setVisibility(View.VISIBLE);
                    mMobileNumberET.setBackground(getResources().getDrawable(R.drawable.edittext_background_error));
                    mMobileNumberET.setTextColor(getResources().getColor(R.color.mobile_number_error_text_color));
                }
            }
        });
    }

    /**
     * Same styling as the watcher's empty case; forgotPasswordSubmitAction may replace the text
     * afterwards.
     */
    private void showMobileNumberEmptyError() {
        mMobileNumberErrorTV.setText(getString(R.string.mobile_number_cannot_null));
        mMobileNumberErrorTV.setVisibility(View.VISIBLE);
        mMobileNumberET.setBackground(getResources().getDrawable(R.drawable.edittext_background_error));
        mMobileNumberET.setTextColor(getResources().getColor(R.color.mobile_number_error_text_color));
    }

    private void setupCountryButtonTouchArea() {
        // The delegate goes on the parent, because a TouchDelegate forwards touches that land on
        // the view holding it.
        final View mView = (View) mCountryCodeBtn.getParent();
        // Posted so the button has been laid out and getHitRect returns its real bounds instead of
        // an empty rectangle.
        mView.post(() -> {
            Rect mRect = new Rect();
            mCountryCodeBtn.getHitRect(mRect);
            // The 100 offsets are raw pixels, not scaled by screen density.
            mRect.top -= 100;    // increase top hit area
            mRect.left -= 100;   // increase left hit area
            mRect.bottom += 100; // increase bottom hit area
            mRect.right += 100;  // increase right hit area
            // set the bounds as the TouchDelegate
            mView.setTouchDelegate(new TouchDelegate(mRect, mCountryCodeBtn));
        });
    }

    /**
     * A found account moves on to choosing a verification method.
     */
    @Override
    public void onTrackChanged(DataStatusResponse dataStatusResponse) {
        navigateToVerification(dataStatusResponse);
    }

    /**
     * Shows the presenter's message inline with error styling.
     */
    @Override
    public void onLanguage(String errorMessage) {
        mMobileNumberErrorTV.setText(errorMessage);
        mMobileNumberErrorTV.setVisibility(View.VISIBLE);
        mMobileNumberET.setBackground(getResources().getDrawable(R.drawable.edittext_background_error));
        mMobileNumberET.setTextColor(getResources().getColor(R.color.mobile_number_error_text_color));
    }

    /**
     * onShow dismisses the progress indicator; onHide is the callback that shows it.
     */
    @Override
    public void onShow() {
        AppUtils.hideProgress();
    }

    @Override
    public void onMessage(String message) {
        showAlert(message);
    }

    /**
     * Only a true argument shows the invalid email or number alert; false does nothing.
     */
    @Override
    public void setEnabled(boolean mEnabled) {
        if (mEnabled) {
            String message = getString(R.string.invalid_email_number);
            showAlert(message);
        }
    }

    @Override
    public void onHide() {
        AppUtils.showProgress(this, "");
    }

    /**
     * Picks the presenter's default country only when the list is non-empty, nothing is selected
     * yet and the dial code field is blank, so a reload does not override an existing choice.
     */
    @Override
    public void onItemsLoaded(List<Country> countries) {
        this.countries = countries;
        if (countries != null && !countries.isEmpty() && selectedCountry == null && TextUtils.isEmpty(mCountryCodeET.getText().toString())) {
            Country country = presenter.findDefaultCountry(this.countries);
            if (country != null) {
                selectedCountry = country;
                onItemSelected(selectedCountry);
            }
        }
    }

    public void setupToolbar() {
        showBackButton(true);
    }

    /**
     * Also reached from Enter/Done. A blank field shows the empty error. Otherwise, unless the
     * dial code field text contains the exempt prefix, the number must be valid for the selected
     * country; the exemption reads the field, not selectedCountry. Both parts are trimmed and
     * joined with a hyphen, so dial code +1 and typed 5550100 give userId +1-5550100, which is
     * searched as a phone, not an email.
     */
    @OnClick(R.id.forgot_pass_rb)
    public void forgotPasswordSubmitAction() {
        AppUtils.hideKeyboardFor(getCurrentFocus(), ForgotPasswordActivity.this);
        boolean isValid = false;
        if (TextUtils.isEmpty(mMobileNumberET.getText().toString().trim())) {
            showMobileNumberEmptyError();
        } else {
            isValid = true;
        }
        // Numbers of this country code skip the phone number validation
        if (isValid && mCountryCodeET.getText() != null && mCountryCodeET.getText().toString().trim().contains("+968")) {
            isValid = true;
        } else if (!isMobileNumberValid()) {
            isValid = false;
            showMobileNumberEmptyError();
            mMobileNumberErrorTV.setText(getString(R.string.error_invalid_mobile_number));
        }

        if (isValid) {
            userId = mCountryCodeET.getText().toString().trim() + "-" + mMobileNumberET.getText().toString().trim();
            sendVerificationRequest(userId, "", false);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Updates the selection, the dial code text and the flag image together; onItemsLoaded calls
     * it for the default country.
     */
    @Override
    public void onItemSelected(Country country) {
        this.selectedCountry = country;
        mCountryCodeET.setText(country.getIsdCode());
        AppUtils.loadImageWithPlaceholder(getApplicationContext(), country_iv, country.getIcon(), R.drawable.flag_avatar);
    }

    /**
     * Only the picker result is forwarded; the presenter decides what selection, if any, it
     * yields.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConfig.SELECT_COUNTRY_REQUEST) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Five views open the picker, which stays closed until a non-empty country list has loaded.
     */
    @OnClick({R.id.country_iv, R.id.country_code_til, R.id.country_code_et, R.id.bt_country_code_arrow, R.id.click_view})
    void onCountryCodeClicked() {
        if (countries != null && !countries.isEmpty()) {
            SelectCountryActivity.launch(ForgotPasswordActivity.this, countries, selectedCountry, 0, AppConfig.SELECT_COUNTRY_REQUEST);
        }
    }

    /**
     * Toolbar up is handled as a back press; other items go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }


}
