/*
 * Collects a four-character verification code for the mobile number given in the launch intent,
 * one character per field, and submits it. Text watchers, input filters and onKeyDown move focus
 * forward as characters are typed and back on delete, and they enable the next button only when
 * all four fields hold text. An SmsCodeEvent posted on EventBus can fill all four fields at once.
 * The next button passes the four trimmed values to verifier, while resend and the callbacks build
 * AddAdditionalNumberRequest objects for requestPresenter. The shared requestState field is set to
 * 2 by resend, to 1 by a code submission and to 0 by errors or back, and onVerifyResponse and
 * onNextStepRequested branch on it.
 */
package com.zalvavo.shipper.ui.settings.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoEditText;
import com.solvavex.core.views.RobotoTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.model.ProfileResponse;

import app.auth.RegistrationPresenter2;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import contract.RegistrationContract;

import app.auth.view.OverlayCallback;

import app.util.AppUtils;
import app.util.TokenSession;

import accounts.SignInListener;

import app.presenter.SubmitPresenter;

import app.auth.request.AddAdditionalNumberRequest;

import event.SmsCodeEvent;

import views.ContextProvider;

import app.model2.ModelFlag;

import config.AppConfig;

import base.BaseActivity2;

public class VerifyOtpNumberActivity extends BaseActivity2 implements OverlayCallback, View.OnFocusChangeListener, ContextProvider {

    /**
     * Raw number from the intent extra; it is sent unchanged in every AddAdditionalNumberRequest,
     * while only the display text strips the part up to the first dash.
     */
    private String mobileNumber;
    private String countryCode;
    /**
     * Assigned in onCreate after initPresenters, so it is null until then; resend, setSubtitle and
     * onNextStepRequested all send requests through it.
     */
    private SignInListener requestPresenter;
    /**
     * Read with getIntExtra and a default of 0, so a missing extra becomes 0 rather than null;
     * only setSubtitle puts it into a request.
     */
    private Integer additionalNumberId;
    /**
     * Created in initPresenters with this activity as its listener; onOpen asks it to refresh the
     * token, and a successful refresh comes back through onTokenRefreshed.
     */
    public TokenSession otpPresenter;
    /**
     * Receives the four typed characters from the next button; it is created in onCreate after
     * initPresenters.
     */
    private RegistrationContract verifier;

    @BindView(R.id.verification_code_one_ret)
    RobotoEditText verification_code_one_ret;
    @BindView(R.id.verification_code_two_ret)
    RobotoEditText verification_code_two_ret;
    @BindView(R.id.verification_code_three_ret)
    RobotoEditText verification_code_three_ret;
    @BindView(R.id.verification_code_four_ret)
    RobotoEditText verification_code_four_ret;
    @BindView(R.id.verification_code_rb)
    RobotoButton verification_code_rb;
    @BindView(R.id.verification_code_rtv)
    RobotoTextView verification_code_rtv;
    @BindView(R.id.otp_error_txt)
    RobotoTextView otp_error_txt;

    /**
     * Request phase shared by the callbacks: 2 after resend is tapped, 1 after a code or follow-up
     * request is sent, and 0 after an error message, a caption or back.
     */
    private int requestState = 0;
    @BindView(R.id.change_mobile_tv)
    RobotoTextView changeMobileTv;


    /**
     * Greys the button and disables it, so neither a click nor the click binding can submit a
     * partial code.
     */
    private void disableNextButton() {
        verification_code_rb.setBackgroundResource(R.drawable.white_disable_button);
        verification_code_rb.setEnabled(false);
        verification_code_rb.setTextColor(getResources().getColor(R.color.disable_button_text));
    }

    private void enableNextButton() {
        verification_code_rb.setBackgroundResource(R.drawable.green_button_ripple_effect);
        verification_code_rb.setEnabled(true);
        verification_code_rb.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Enables the button only when all four values are non-empty; for example "1","2","","4"
     * disables it. Each field's watcher calls this after every edit, with all four fields read
     * again each time.
     */
    private void updateNextButtonState(String one, String two, String three, String four) {
        if (one.equals("") || two.equals("") || three.equals("") || four.equals("")) {
            disableNextButton();
        } else {
            enableNextButton();
        }
    }

    /**
     * Parses the digits with countryCode as the default region and formats them in international
     * style. Any parse or format failure is logged and yields an empty string, so the caller never
     * gets an exception here.
     */
    private String formatPhoneNumber(String mobileNumber, String countryCode) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(getApplicationContext());
        String e164;
        try {
            String fullNumber = mobileNumber;
            e164 = phoneUtil.format(phoneUtil.parse(fullNumber, countryCode), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (Exception e) {
            AppUtils.logError(e);
            e.printStackTrace();
            e164 = "";
        }
        return e164;
    }

    private void setupEnterKeyListener() {
        // Only the last field gets the action listener, so Enter or Done submits only from that
        // field.
        verification_code_four_ret.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return VerifyOtpNumberActivity.this.onEditorAction(v, actionId, event);
            }
        });
    }

    /**
     * Creates the token session first and then wires the fields and the Enter key; it runs after
     * ButterKnife.bind in onCreate because both helpers touch bound views.
     */
    private void initPresenters() {
        otpPresenter = new TokenSession();
        otpPresenter.setListener(this);
        setupOtpFields();
        setupEnterKeyListener();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The && binds tighter than ||, so the code submits on Done whatever the event is, or on
        // an Enter key event. It returns false in both branches, so the editor still runs its
        // default action.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            verificationCodeNextButtonAction();
            return false;
        }
        return false;
    }

    /**
     * With CLEAR_TOP and SINGLE_TOP, an instance already on top of the task gets onNewIntent with
     * the new extras instead of being created again.
     */
    public static void start(Activity activity, String mobileNumber, String countryCode, Integer addtionalNumber) {
        Intent intent = new Intent(activity, VerifyOtpNumberActivity.class);
        intent.putExtra("mobile_number", mobileNumber);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("country_code", countryCode);
        intent.putExtra("additional_number_id", addtionalNumber);
        activity.startActivity(intent);
    }

    /**
     * Runs from onCreate and again from onNewIntent, so it must read from getIntent(); onNewIntent
     * calls setIntent first so that the new extras are read here.
     */
    private void readIntentExtras() {
        mobileNumber = getIntent().getStringExtra("mobile_number");
        countryCode = getIntent().getStringExtra("country_code");
        additionalNumberId = getIntent().getIntExtra("additional_number_id", 0);
        // The change-number link is hidden every time extras are read.
        changeMobileTv.setVisibility(View.GONE);
        showMaskedNumber();
    }

    /**
     * Focus goes to the first field before the others are cleared; clearing fires each field's
     * watcher, and the watchers then keep the next button disabled.
     */
    private void clearOtpFields() {
        verification_code_one_ret.setText("");
        verification_code_one_ret.requestFocus();
        verification_code_two_ret.setText("");
        verification_code_three_ret.setText("");
        verification_code_four_ret.setText("");
    }

    private void setupToolbar() {
        showBackButton(true);
    }

    /**
     * Called from onFocusChange, so a field that gains or loses focus returns to the selector
     * background even if it was showing the error style.
     */
    private void setNormalFieldStyle(RobotoEditText editText) {
        editText.setBackgroundDrawable(getResources().getDrawable(R.drawable.verification_code_selector));
        editText.setTextColor(getResources().getColor(R.color.user_profile_cardview_text_color));
    }

    /**
     * Hides the error text and puts all four fields back to the normal background and color. Each
     * watcher calls this from beforeTextChanged, so any edit removes an error shown by onMessage.
     */
    private void resetFieldStyles() {
        otp_error_txt.setVisibility(View.GONE);
        verification_code_one_ret.setBackground(getResources().getDrawable(R.drawable.verification_code_selector));
        verification_code_one_ret.setTextColor(getResources().getColor(R.color.app_text_color));
        verification_code_two_ret.setBackground(getResources().getDrawable(R.drawable.verification_code_selector));
        verification_code_two_ret.setTextColor(getResources().getColor(R.color.app_text_color));
        verification_code_three_ret.setBackground(getResources().getDrawable(R.drawable.verification_code_selector));
        verification_code_three_ret.setTextColor(getResources().getColor(R.color.app_text_color));
        verification_code_four_ret.setBackground(getResources().getDrawable(R.drawable.verification_code_selector));
        verification_code_four_ret.setTextColor(getResources().getColor(R.color.app_text_color));
    }

    private void showSentMessage(String number) {
        Typeface robotoLight = Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf");
        Typeface robotoRegular = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");

        // left-to-right marks keep the number readable inside right-to-left text
        String formatted = String.format(getString(R.string.verify_mobile_number_sent_access_text_string), "\u200e" + number + "\u200e");
        // Only the number part of the message is styled with the regular typeface and the label
        // color.
        AppUtils.setStyledSpanText(verification_code_rtv, formatted, number, robotoRegular, getResources().getColor(R.color.app_text_label_color));
    }

    /**
     * Drops everything up to and including the first dash before formatting. For "1-5551234",
     * indexOf gives 1 and the substring starts at 2, giving "5551234". With no dash, indexOf gives
     * -1, the start is 0, and the whole string is used.
     */
    private void showMaskedNumber() {
        if (mobileNumber != null) {
            String mobile = formatPhoneNumber(mobileNumber.substring(mobileNumber.indexOf("-") + 1, mobileNumber.length()), countryCode);

            showSentMessage(mobile);
        }
    }

    /**
     * With select-all on focus, a character typed into a filled field replaces its text instead of
     * adding to it, so each field keeps to a single character.
     */
    private void setupOtpFields() {
        verification_code_one_ret.setSelectAllOnFocus(true);
        verification_code_two_ret.setSelectAllOnFocus(true);
        verification_code_three_ret.setSelectAllOnFocus(true);
        verification_code_four_ret.setSelectAllOnFocus(true);
        verification_code_one_ret.setOnFocusChangeListener(this);
        verification_code_two_ret.setOnFocusChangeListener(this);
        verification_code_three_ret.setOnFocusChangeListener(this);
        verification_code_four_ret.setOnFocusChangeListener(this);

        verification_code_one_ret.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Called before every change, so an error style disappears as soon as the user
                // edits a field.
                resetFieldStyles();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String strOne = verification_code_one_ret.getText().toString().trim();
                String strTwo = verification_code_two_ret.getText().toString().trim();
                String strThree = verification_code_three_ret.getText().toString().trim();
                String strFour = verification_code_four_ret.getText().toString().trim();
                updateNextButtonState(strOne, strTwo, strThree, strFour);
                // Any text in the first field moves focus to the second; this is how focus steps
                // forward while typing.
                if (!strOne.isEmpty()) {
                    verification_code_two_ret.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The extra input filters below are installed only when the maker is not Samsung; on
        // Samsung devices only the watchers and onKeyDown handle navigation.
        String manufacturer = Build.MANUFACTURER;
        if (!manufacturer.equalsIgnoreCase("Samsung")){
            verification_code_two_ret.setFilters(new InputFilter[] {new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Rejects the whole insertion if it contains any whitespace, so spaces never
                    // reach the field.
                    for (int i = start; i < end; i++) {
                        if (Character.isWhitespace(source.charAt(i))) {
                            return "";
                        }
                    }
                    // An empty replacement into an empty field is a delete with nothing left, so
                    // focus moves back to the first field.
                    if (source.toString().equals("") && dest.toString().equals("")){
                        verification_code_one_ret.requestFocus();
                    }
                    if(dest.toString().length() > 0 && source.equals("")){
                        return "";
                    }
                    // The field already holds a character and more is being inserted. The new text
                    // replaces the whole field through setText, and returning "" drops the
                    // original insertion.
                    if(dest.toString().length() > 0 && source.toString().length() > 0){
                        verification_code_two_ret.setText(source);
                        return "";
                    }
                    // Null accepts the change unchanged, which covers typing into an empty field.
                    return null;
                }
            } });
        }


        verification_code_two_ret.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                resetFieldStyles();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String strOne = verification_code_one_ret.getText().toString().trim();
                String strTwo = verification_code_two_ret.getText().toString().trim();
                String strThree = verification_code_three_ret.getText().toString().trim();
                String strFour = verification_code_four_ret.getText().toString().trim();
                updateNextButtonState(strOne, strTwo, strThree, strFour);
                // Text in the second field moves focus to the third.
                if (!strTwo.isEmpty()) {
                    verification_code_three_ret.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        if (!manufacturer.equalsIgnoreCase("Samsung")){
            verification_code_three_ret.setFilters(new InputFilter[] {new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    for (int i = start; i < end; i++) {
                        if (Character.isWhitespace(source.charAt(i))) {
                            return "";
                        }
                    }
                    // Delete on an empty third field moves focus back to the second.
                    if (source.toString().equals("") && dest.toString().equals("")){
                        verification_code_two_ret.requestFocus();
                    }
                    if(dest.toString().length() > 0 && source.equals("")){
                        return "";
                    }
                    // When the field already has text, setText replaces its content with the new
                    // input before that input is returned.
                    if(dest.toString().length() > 0 && source.toString().length() > 0){
                        verification_code_three_ret.setText(source);
                        return source;
                    }
                    return null;
                }
            } });
        }

        verification_code_three_ret.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                resetFieldStyles();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String strOne = verification_code_one_ret.getText().toString().trim();
                String strTwo = verification_code_two_ret.getText().toString().trim();
                String strThree = verification_code_three_ret.getText().toString().trim();
                String strFour = verification_code_four_ret.getText().toString().trim();
                updateNextButtonState(strOne, strTwo, strThree, strFour);
                // Text in the third field moves focus to the fourth, the last one.
                if (!strThree.isEmpty()) {
                    verification_code_four_ret.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        if (!manufacturer.equalsIgnoreCase("Samsung")){
            verification_code_four_ret.setFilters(new InputFilter[] {new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    for (int i = start; i < end; i++) {
                        if (Character.isWhitespace(source.charAt(i))) {
                            return "";
                        }
                    }
                    // Delete on an empty fourth field moves focus back to the third.
                    if (source.toString().equals("") && dest.toString().equals("")){
                        verification_code_three_ret.requestFocus();
                    }
                    if(dest.toString().length() > 0 && source.equals("")){
                        return "";
                    }
                    if(dest.toString().length() > 0 && source.toString().length() > 0){
                        verification_code_four_ret.setText(source);
                        return source;
                    }
                    return null;
                }
            } });
        }

        // The last field has no further field to move to; instead its text stays fully selected so
        // the next keystroke overwrites it.
        verification_code_four_ret.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                resetFieldStyles();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String strOne = verification_code_one_ret.getText().toString().trim();
                String strTwo = verification_code_two_ret.getText().toString().trim();
                String strThree = verification_code_three_ret.getText().toString().trim();
                String strFour = verification_code_four_ret.getText().toString().trim();
                updateNextButtonState(strOne, strTwo, strThree, strFour);
                if (!manufacturer.equalsIgnoreCase("Samsung")){
                    // The selection covers the whole text, from 0 to its length, so a single
                    // character stays highlighted.
                    verification_code_four_ret.setSelection(0, verification_code_four_ret.getText().toString().length());
                }
                verification_code_four_ret.setSelection(0, verification_code_four_ret.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Selects again after the edit is finished, since a watcher may run before the
                // editor places the cursor.
                verification_code_four_ret.setSelection(0, verification_code_four_ret.getText().toString().length());
            }
        });
        
    }

    /**
     * Paints all four fields red; the next edit clears this through resetFieldStyles in the
     * watchers.
     */
    private void setErrorFieldStyle() {
        verification_code_one_ret.setBackground(getResources().getDrawable(R.drawable.edittext_background_error));
        verification_code_one_ret.setTextColor(getResources().getColor(R.color.mobile_number_error_text_color));
        verification_code_two_ret.setBackground(getResources().getDrawable(R.drawable.edittext_background_error));
        verification_code_two_ret.setTextColor(getResources().getColor(R.color.mobile_number_error_text_color));
        verification_code_three_ret.setBackground(getResources().getDrawable(R.drawable.edittext_background_error));
        verification_code_three_ret.setTextColor(getResources().getColor(R.color.mobile_number_error_text_color));
        verification_code_four_ret.setBackground(getResources().getDrawable(R.drawable.edittext_background_error));
        verification_code_four_ret.setTextColor(getResources().getColor(R.color.mobile_number_error_text_color));
    }

    @Override
    public void setOverlayVisible(boolean visible, int requestCode) {

    }

    @Override
    public void hideOverlay() {

    }

    @Override
    public void onOtpSent() {

    }

    @Override
    public void onVerifyResponse(ProfileResponse response) {
        String errorMessage = "";

        // The first error message wins. Without errors, the resend state (2) only shows the server
        // message, and any other state counts as a finished verification.
        if (response.getErrors() != null && !response.getErrors().isEmpty()) {
            errorMessage = response.getErrors().get(0).getMessage();
            showMessage(errorMessage);
        } else if (requestState == 2) {
            errorMessage = response.getData().getMessage();
            showMessage(errorMessage);
        } else {
            // Opens the number list, tells any ModelFlag subscriber with true, and closes this
            // screen; the post is skipped when nothing is subscribed.
            SmsNumberListActivity.start(this);
            if (EventBus.getDefault().hasSubscriberForEvent(ModelFlag.class)) {
                EventBus.getDefault().post(new ModelFlag(true));
            }
            finish();
        }
    }

    private void startSmsRetriever() {
        // Both result listeners are empty, so the outcome of starting the retriever does not
        // affect this screen; codes arrive later through onEvent.
        AppUtils.startSmsRetriever2(this,
                new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                    }
                },
                new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                }
        );
    }

    @Override
    public void showOverlay() {
        showMessage(getResources().getString(R.string.invalid_lead_id));
    }

    @Override
    public void hideLoading() {
        AppUtils.hideProgress();
    }

    /**
     * Sets the phase back to idle so the next submission starts fresh, then shows the message
     * under the fields in the error style.
     */
    @Override
    public void onMessage(String message) {
        requestState = 0;
        otp_error_txt.setText(message);
        otp_error_txt.setVisibility(View.VISIBLE);
        setErrorFieldStyle();
    }

    @Override
    public void showLoading() {
        AppUtils.showProgress(this, "");
    }

    @Override
    public void onOpen() {
        // A successful refresh arrives in onTokenRefreshed, which repeats the pending step through
        // onNextStepRequested.
        otpPresenter.refreshToken();
    }

    @Override
    public void onClose() {
        showMessage(getResources().getString(R.string.invalid_uid));
    }

    @Override
    public void onTitle(String message) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onBack() {
        requestState = 0;
    }

    @Override
    public void onTokenRefreshed() {
        // Repeats the step that was waiting, chosen by requestState.
        onNextStepRequested();
    }

    @Override
    public void onRefreshTokenError() {
        showMessage(getString(R.string.refresh_token_error));
    }

    /**
     * In phase 2 it resends the number-only request and moves to phase 1. In phase 1 it submits
     * the current fields again. In phase 0 it does nothing.
     */
    @Override
    public void onNextStepRequested() {
        if (requestState == 2) {
            requestState = 1;
            AddAdditionalNumberRequest request = new AddAdditionalNumberRequest();
            request.setMobileNumber(mobileNumber);
            requestPresenter.notifySignedIn(request);
        } else if (requestState == 1) {
            verificationCodeNextButtonAction();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_mobile_number);

        // Logs the class name only in debug builds.
        if (AppConfig.DEBUG) {
            AppUtils.log(this.getClass().getName());
        }
        // Views must be bound before readIntentExtras, which hides changeMobileTv and sets the
        // message text.
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so SMS code events reach only a live
        // screen.
        EventBus.getDefault().register(this);

        readIntentExtras();
        setupToolbar();
        initPresenters();
        verifier = new RegistrationPresenter2(this);
        requestPresenter = new SubmitPresenter(this);
        // Started last, after the presenters exist, so that a code event can be turned into a
        // submission.
        startSmsRetriever();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(SmsCodeEvent event) {
        // An empty code shows a read-failure message. Otherwise the code needs at least four
        // characters: one goes into each field, and each setText fires the watchers, which move
        // focus forward and, after the fourth, enable the next button.
        if (!event.code.equals("")) {
            verification_code_one_ret.setText(String.format("%s", event.code.charAt(0)));
            verification_code_two_ret.setText(String.format("%s", event.code.charAt(1)));
            verification_code_three_ret.setText(String.format("%s", event.code.charAt(2)));
            verification_code_four_ret.setText(String.format("%s", event.code.charAt(3)));
        } else {
            showMessage(getString(R.string.cannot_read_sms));
        }
        
    }

    /**
     * Runs on both gaining and losing focus, and restores the normal style of the field whose
     * focus changed.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.verification_code_one_ret:
                setNormalFieldStyle(verification_code_one_ret);
                break;
            case R.id.verification_code_two_ret:
                setNormalFieldStyle(verification_code_two_ret);
                break;
            case R.id.verification_code_three_ret:
                setNormalFieldStyle(verification_code_three_ret);
                break;
            case R.id.verification_code_four_ret:
                setNormalFieldStyle(verification_code_four_ret);
                break;
        }
    }

    /**
     * DEL is always consumed here, and returns true even when focus is in the first field or in no
     * field, so the default handling never runs for it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (getCurrentFocus() != null) {
                switch (getCurrentFocus().getId()) {
                    case R.id.verification_code_one_ret:
                        break;
                    case R.id.verification_code_two_ret:
                        // An empty second field sends focus back to the first and clears it.
                        // Otherwise the second field is cleared, and focus moves to the first with
                        // the cursor after its text.
                        if (verification_code_two_ret.getText().toString().isEmpty()) {
                            verification_code_one_ret.requestFocus();
                            verification_code_one_ret.getText().clear();
                        } else {
                            verification_code_two_ret.setText("");
                            verification_code_two_ret.clearFocus();
                            verification_code_one_ret.requestFocus();
                            verification_code_one_ret.setSelection(verification_code_one_ret.getText().toString().length());
                        }
                        break;
                    case R.id.verification_code_three_ret:
                        if (verification_code_three_ret.getText().toString().isEmpty()) {
                            verification_code_two_ret.requestFocus();
                            verification_code_two_ret.getText().clear();
                        } else {
                            verification_code_three_ret.setText("");
                            verification_code_three_ret.clearFocus();
                            verification_code_two_ret.requestFocus();
                            verification_code_two_ret.setSelection(verification_code_two_ret.getText().toString().length());
                        }
                        break;
                    case R.id.verification_code_four_ret:
                        // Same pattern as the other fields: from an empty fourth field, the third
                        // is cleared; otherwise the fourth is cleared and focus moves to the
                        // third.
                        if (verification_code_four_ret.getText().toString().isEmpty()) {
                            verification_code_three_ret.requestFocus();
                            verification_code_three_ret.getText().clear();
                        } else {
                            verification_code_four_ret.setText("");
                            verification_code_four_ret.clearFocus();
                            verification_code_three_ret.requestFocus();
                            verification_code_three_ret.setSelection(verification_code_three_ret.getText().toString().length());
                        }
                        break;
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so readIntentExtras sees the new number and country code,
        // then clears old input and errors and starts listening for a new SMS.
        setIntent(intent);
        clearOtpFields();
        resetFieldStyles();
        readIntentExtras();
        startSmsRetriever();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Counts as granted only for request code 5 with a non-empty result whose first entry is
        // granted; every other result shows the no-permission message.
        boolean permissionGranted = requestCode == 5 && grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (!permissionGranted) {
            showMessage(getResources().getString(R.string.dont_have_permission));
        }
    }

    @OnClick(R.id.verification_code_resend_text_rtv)
    void onResendCodeClicked() {
        // Sets phase 2 before sending, so onVerifyResponse only shows the server message for this
        // resend and does not treat it as a finished verification.
        startSmsRetriever();
        requestState = 2;
        AddAdditionalNumberRequest request = new AddAdditionalNumberRequest();
        request.setMobileNumber(mobileNumber);
        requestPresenter.notifySignedIn(request);
    }

    /**
     * Sends the given code with the number and additional number id, and marks phase 1 so that a
     * later token refresh will submit the fields again.
     */
    @Override
    public void setSubtitle(String d) {
        requestState = 1;
        AddAdditionalNumberRequest request = new AddAdditionalNumberRequest();
        request.setOtp(d);
        request.setMobileNumber(mobileNumber);
        request.setAdditionalNumberId(additionalNumberId);
        requestPresenter.notifySignedIn(request);
    }

    @Override
    public void setPlaying(boolean d) {
        showMessage(getString(R.string.verify_mobile_number_sign_up_failed_invalid_mobile_numvee));
    }

    @OnClick(R.id.verification_code_rb)
    public void verificationCodeNextButtonAction() {
        // Hides the keyboard for whichever view has focus, then passes the four trimmed characters
        // in field order.
        AppUtils.hideKeyboardFor(getCurrentFocus(), this);
        verifier.submitRegistration(verification_code_one_ret.getText().toString().trim(), verification_code_two_ret.getText().toString().trim(), verification_code_three_ret.getText().toString().trim(), verification_code_four_ret.getText().toString().trim());
    }

    @Override
    public void setCaption(String string) {
        // Resets the phase to idle and shows the text as a message rather than as the inline
        // error.
        requestState = 0;
        showMessage(string);
    }
}
