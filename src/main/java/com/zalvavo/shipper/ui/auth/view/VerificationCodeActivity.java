/*
 * Runs the screen where the user enters a four-character verification code, one character per box,
 * and passes it on to continue a password reset. Each box's watcher re-checks all four boxes,
 * enables or disables the next button, and moves focus forward, while input filters and onKeyDown
 * move focus back on deletion. The code can also be filled in from an SmsCodeEvent posted on
 * EventBus after the SMS retriever starts. Submitting saves the joined code in verificationCode
 * and hands the four parts to PasswordPresenter, whose callbacks show errors, confirm a resend, or
 * open ResetPasswordActivity with that code and the user id.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.content.Intent;
import android.content.pm.PackageManager;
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

import app.auth.PasswordPresenter;
import app.auth.PasswordPresenter;
import app.auth.view.ProgressCallback;
import app.model.DataStatusResponse;
import app.util.AppUtils;
import config.AppConfig;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoEditText;
import com.solvavex.core.views.RobotoTextView;

import base.BaseActivity2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.SmsCodeEvent;

/**
 * Activity used to enter the verification code received by email or SMS, including SMS auto-retrieval support.
 */

public class VerificationCodeActivity extends BaseActivity2 implements ProgressCallback, View.OnFocusChangeListener {

    /**
     * Next button; it is enabled only while all four boxes hold non-blank text, and a click
     * submits the code.
     */
    @BindView(R.id.verification_code_rb)
    RobotoButton verification_code_rb;

    /**
     * Hint text above the boxes, chosen by updateHintText from sendDestination.
     */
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

    /**
     * Shown by onMessage and hidden again by resetFieldStyles as soon as any box is edited.
     */
    @BindView(R.id.otp_error_txt)
    RobotoTextView otp_error_txt;

    @BindView(R.id.verification_code_resend_text_rtv)
    RobotoTextView verification_code_resend_text_rtv;

    /**
     * Created in onCreate after the views are set up and released in onDestroy, so it must not be
     * used before onCreate runs.
     */
    private PasswordPresenter presenter;

    /**
     * Read from the "uid" extra; it stays empty if the extra is absent, and it is passed to both
     * presenter calls and to the reset screen.
     */
    private String userId = "";
    /**
     * Set only when the next button action runs, so the reset screen gets the code that was last
     * submitted, not what the boxes show now.
     */
    private String verificationCode = "";
    /**
     * Read from the "send_to" extra; values other than "email" or "phone", including the empty
     * default, pick the combined hint.
     */
    private String sendDestination = "";
    /**
     * Passed to submitCountCheck on each resend; nothing in this class reassigns it, so it stays
     * true.
     */
    private Boolean canResend = true;

    /**
     * Called from onRetry; it forwards the saved code and user id under the "code" and "uid" keys.
     */
    private void openResetPasswordScreen() {
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        intent.putExtra("code", verificationCode);
        intent.putExtra("uid", userId);
        startActivity(intent);
    }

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
     * The button is enabled only when every trimmed box is non-empty, so a box holding only a
     * space counts as empty.
     */
    private void updateNextButtonState(String s1, String s2, String s3, String s4) {
        if (s1.equals("") || s2.equals("") || s3.equals("") || s4.equals("")) {
            disableNextButton();
        } else {
            enableNextButton();
        }
    }

    /**
     * Must run before setupViews, because updateHintText reads sendDestination.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (getIntent().hasExtra("uid"))
            userId = extras.getString("uid");
        if (getIntent().hasExtra("send_to"))
            sendDestination = extras.getString("send_to");
    }

    private void setupEditorActionListener() {
        // Fires on a hardware Enter key or the keyboard's Done action in the last box; returning
        // false leaves the default editor handling in place.
        verification_code_four_ret.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                verificationCodeNextButtonAction();
            }
            return false;
        });
    }

    private void setupViews() {
        setupToolbar();
        setupOtpFields();
        setupEditorActionListener();
        updateHintText();
    }

    private void setupToolbar() {
        showBackButton(true);
    }

    /**
     * Called on both focus gain and focus loss, so it restyles the field either way.
     */
    private void highlightField(RobotoEditText edittext) {
        edittext.setBackgroundDrawable(getResources().getDrawable(R.drawable.verification_code_selector));
        edittext.setTextColor(getResources().getColor(R.color.user_profile_cardview_text_color));
    }

    /**
     * Runs from every box's beforeTextChanged, so any edit clears the error message and red
     * styling set by onMessage.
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

    private void setupOtpFields() {
        // Selecting all text on focus lets a new character replace the old one instead of being
        // added after it.
        verification_code_one_ret.setSelectAllOnFocus(true);
        verification_code_two_ret.setSelectAllOnFocus(true);
        verification_code_three_ret.setSelectAllOnFocus(true);
        verification_code_four_ret.setSelectAllOnFocus(true);

        verification_code_one_ret.setOnFocusChangeListener(this);
        verification_code_two_ret.setOnFocusChangeListener(this);
        verification_code_three_ret.setOnFocusChangeListener(this);
        verification_code_four_ret.setOnFocusChangeListener(this);

        // The first box has no input filter; its watcher only refreshes the button state and moves
        // focus to box two once it holds text.
        verification_code_one_ret.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                resetFieldStyles();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = verification_code_one_ret.getText().toString().trim();
                String s2 = verification_code_two_ret.getText().toString().trim();
                String s3 = verification_code_three_ret.getText().toString().trim();
                String s4 = verification_code_four_ret.getText().toString().trim();
                updateNextButtonState(s1, s2, s3, s4);
                if (!s1.isEmpty()) {
                    verification_code_two_ret.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The filters on boxes two to four are installed only when the manufacturer string does
        // not match the checked name, so on matching devices only the watchers and onKeyDown
        // manage focus.
        String manufacturer = Build.MANUFACTURER;
        if (!manufacturer.equalsIgnoreCase("Samsung"))
            verification_code_two_ret.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {
                    // Any insert that contains whitespace is dropped completely by returning an
                    // empty replacement.
                    for (int i = start; i < end; i++) {
                        if (Character.isWhitespace(s.charAt(i))) {
                            return "";
                        }
                    }
                    // An empty edit on an already empty box means a delete with nothing to remove,
                    // so focus goes back to the previous box.
                    if (s.toString().equals("") && dest.toString().equals("")) {
                        verification_code_one_ret.requestFocus();
                    }
                    if (dest.toString().length() > 0 && s.equals("")) {
                        return "";
                    }
                    // Typing into a filled box: with "4" in the box and "7" typed, the box text is
                    // set to "7" and the insert is dropped, so the box keeps one character.
                    if (dest.toString().length() > 0 && s.toString().length() > 0) {
                        verification_code_two_ret.setText(s);
                        return "";
                    }
                    // Returning null keeps the edit unchanged, which covers typing into an empty
                    // box.
                    return null;
                }
            }});

        verification_code_two_ret.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                resetFieldStyles();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = verification_code_one_ret.getText().toString().trim();
                String s2 = verification_code_two_ret.getText().toString().trim();
                String s3 = verification_code_three_ret.getText().toString().trim();
                String s4 = verification_code_four_ret.getText().toString().trim();
                updateNextButtonState(s1, s2, s3, s4);
                if (!s2.isEmpty()) {
                    verification_code_three_ret.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        if (!manufacturer.equalsIgnoreCase("Samsung"))
            verification_code_three_ret.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {
                    for (int i = start; i < end; i++) {
                        if (Character.isWhitespace(s.charAt(i))) {
                            return "";
                        }
                    }
                    if (s.toString().equals("") && dest.toString().equals("")) {
                        verification_code_two_ret.requestFocus();
                    }
                    if (dest.toString().length() > 0 && s.equals("")) {
                        return "";
                    }
                    // Unlike box two, this branch returns the typed text after setting it, instead
                    // of an empty replacement.
                    if (dest.toString().length() > 0 && s.toString().length() > 0) {
                        verification_code_three_ret.setText(s);
                        return s;
                    }
                    return null;
                }
            }});

        verification_code_three_ret.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                resetFieldStyles();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = verification_code_one_ret.getText().toString().trim();
                String s2 = verification_code_two_ret.getText().toString().trim();
                String s3 = verification_code_three_ret.getText().toString().trim();
                String s4 = verification_code_four_ret.getText().toString().trim();
                updateNextButtonState(s1, s2, s3, s4);
                if (!s3.isEmpty()) {
                    verification_code_four_ret.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        if (!manufacturer.equalsIgnoreCase("Samsung"))
            verification_code_four_ret.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {
                    for (int i = start; i < end; i++) {
                        if (Character.isWhitespace(s.charAt(i))) {
                            return "";
                        }
                    }
                    if (s.toString().equals("") && dest.toString().equals("")) {
                        verification_code_three_ret.requestFocus();
                    }
                    if (dest.toString().length() > 0 && s.equals("")) {
                        return "";
                    }
                    if (dest.toString().length() > 0 && s.toString().length() > 0) {
                        verification_code_four_ret.setText(s);
                        return s;
                    }
                    return null;
                }
            }});

        // The last box has no forward move; it keeps its whole text selected so the next key
        // replaces it.
        verification_code_four_ret.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                resetFieldStyles();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = verification_code_one_ret.getText().toString().trim();
                String s2 = verification_code_two_ret.getText().toString().trim();
                String s3 = verification_code_three_ret.getText().toString().trim();
                String s4 = verification_code_four_ret.getText().toString().trim();
                updateNextButtonState(s1, s2, s3, s4);
                if (!Build.MANUFACTURER.equalsIgnoreCase("Samsung"))
                    verification_code_four_ret.setSelection(0, verification_code_four_ret.getText().toString().length());
                verification_code_four_ret.setSelection(0, verification_code_four_ret.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reselecting after the change is applied keeps the single character selected for
                // overwrite.
                verification_code_four_ret.setSelection(0, verification_code_four_ret.getText().toString().length());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must come before setupViews,
        // which uses the bound fields.
        setContentView(R.layout.activity_verification_code);
        if (AppConfig.DEBUG) AppUtils.log(getClass().getName());
        // Registered before the SMS retriever starts, so an SmsCodeEvent arriving early is still
        // received; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        readIntentExtras();
        ButterKnife.bind(this);
        setupViews();
        presenter = new PasswordPresenter(this);
        startSmsRetriever();
    }

    private void startSmsRetriever() {
        // Both listeners are empty, so a failure to start the retriever is ignored and the user
        // can still type the code.
        AppUtils.startSmsRetriever2(this, new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        }, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    private void updateHintText() {
        int resourceId;
        // "both" and any unknown value share the default branch and show the combined hint.
        switch (sendDestination) {
            case "email":
                resourceId = R.string.enter_verification_code_text_email;
                break;
            case "phone":
                resourceId = R.string.enter_verification_code_text_phone;
                break;
            case "both":
            default:
                resourceId = R.string.enter_verification_code_text_both;
                break;
        }
        verification_code_rtv.setText(resourceId);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before unregistering from EventBus and before the base class
        // tears down.
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread so the boxes can be written directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SmsCodeEvent smsCodeEvent) {
        // A non-empty code must have at least four characters; each of the first four goes into
        // its own box, and a shorter code makes charAt throw. Example: "5821" fills 5, 8, 2, 1.
        if (!smsCodeEvent.code.equals("")) {
            verification_code_one_ret.setText(String.format("%s", smsCodeEvent.code.charAt(0)));
            verification_code_two_ret.setText(String.format("%s", smsCodeEvent.code.charAt(1)));
            verification_code_three_ret.setText(String.format("%s", smsCodeEvent.code.charAt(2)));
            verification_code_four_ret.setText(String.format("%s", smsCodeEvent.code.charAt(3)));
        } else {
            showMessage(getString(R.string.cannot_read_sms));
        }
    }

    @Override
    public void onFocusChange(View v, boolean state) {
        RobotoEditText robotoEditText;
        // Views that are not one of the four boxes are ignored.
        switch (v.getId()) {
            case R.id.verification_code_one_ret:
                robotoEditText = verification_code_one_ret;
                break;
            case R.id.verification_code_two_ret:
                robotoEditText = verification_code_two_ret;
                break;
            case R.id.verification_code_three_ret:
                robotoEditText = verification_code_three_ret;
                break;
            case R.id.verification_code_four_ret:
                robotoEditText = verification_code_four_ret;
                break;
            default:
                return;
        }
        highlightField(robotoEditText);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every delete key is consumed by returning true, even when no box has focus or the first
        // box does.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (getCurrentFocus() != null) {
                switch (getCurrentFocus().getId()) {
                    case R.id.verification_code_four_ret:
                        // Deleting in an empty box goes back one box and clears it: box four
                        // empty, box three "3", then box three becomes empty and gets focus.
                        if(verification_code_four_ret.getText().toString().isEmpty()) {
                            verification_code_three_ret.requestFocus();
                            verification_code_three_ret.getText().clear();
                            break;
                        }
                        // Deleting in a filled box clears it and puts the cursor at the end of the
                        // previous box, which keeps its text.
                        verification_code_four_ret.setText("");
                        verification_code_four_ret.clearFocus();
                        verification_code_three_ret.requestFocus();
                        verification_code_three_ret.setSelection(verification_code_three_ret.getText().toString().length());
                        break;
                    case R.id.verification_code_three_ret:
                        if(verification_code_three_ret.getText().toString().isEmpty()) {
                            verification_code_two_ret.requestFocus();
                            verification_code_two_ret.getText().clear();
                            break;
                        }
                        verification_code_three_ret.setText("");
                        verification_code_three_ret.clearFocus();
                        verification_code_two_ret.requestFocus();
                        verification_code_two_ret.setSelection(verification_code_two_ret.getText().toString().length());
                        break;
                    case R.id.verification_code_two_ret:
                        if(verification_code_two_ret.getText().toString().isEmpty()) {
                            verification_code_one_ret.requestFocus();
                            verification_code_one_ret.getText().clear();
                            break;
                        }
                        verification_code_two_ret.setText("");
                        verification_code_two_ret.clearFocus();
                        verification_code_one_ret.requestFocus();
                        verification_code_one_ret.setSelection(verification_code_one_ret.getText().toString().length());
                        break;
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request code 5 with a first result of granted counts as accepted; a null or empty
        // result array, or any other code, shows the no-permission message.
        boolean permissionAccepted = requestCode == 5
                && grantResults != null
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (!permissionAccepted)
            showMessage(getResources().getString(R.string.dont_have_permission));
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgress();
    }

    @Override
    public void showProgress() {
        // Passes an empty message to the progress dialog.
        AppUtils.showProgress(this, "");
    }

    /**
     * Presenter error callback: shows the message and marks all four boxes red until the next edit
     * clears them.
     */
    @Override
    public void onMessage(String message) {
        otp_error_txt.setText(message);
        otp_error_txt.setVisibility(View.VISIBLE);
        showErrorStyles();
    }

    @Override
    public void onSelected(DataStatusResponse data) {
        showResendSuccessMessage();
    }

    /**
     * Opens the reset screen with the code saved by the last submit.
     */
    @Override
    public void onRetry() {
        openResetPasswordScreen();
    }

    @Override
    public void setEnabled(boolean enabled) {}

    public void showResendSuccessMessage() {
        showMessage(getResources().getString(R.string.otp_resend_success));
    }

    /**
     * Restarts SMS retrieval before asking the presenter to resend, so a new SMS can still fill
     * the boxes.
     */
    @OnClick(R.id.verification_code_resend_text_rtv)
    public void resendOtpClickAction(View view) {
        startSmsRetriever();
        presenter.submitCountCheck(userId, sendDestination, canResend);
    }

    private void showErrorStyles() {
        verification_code_one_ret.setBackground(getResources().getDrawable(R.drawable.edittext_background_error));
        verification_code_one_ret.setTextColor(getResources().getColor(R.color.mobile_number_error_text_color));
        verification_code_two_ret.setBackground(getResources().getDrawable(R.drawable.edittext_background_error));
        verification_code_two_ret.setTextColor(getResources().getColor(R.color.mobile_number_error_text_color));
        verification_code_three_ret.setBackground(getResources().getDrawable(R.drawable.edittext_background_error));
        verification_code_three_ret.setTextColor(getResources().getColor(R.color.mobile_number_error_text_color));
        verification_code_four_ret.setBackground(getResources().getDrawable(R.drawable.edittext_background_error));
        verification_code_four_ret.setTextColor(getResources().getColor(R.color.mobile_number_error_text_color));
    }

    @OnClick(R.id.verification_code_rb)
    public void verificationCodeNextButtonAction() {
        // The keyboard is hidden for whichever view has focus, which may be none.
        AppUtils.hideKeyboardFor(getCurrentFocus(), this);
        // Trimmed box values are joined, so "1","2","3","4" gives "1234"; this saved value is what
        // openResetPasswordScreen sends later.
        verificationCode = verification_code_one_ret.getText().toString().trim() +
                verification_code_two_ret.getText().toString().trim() + verification_code_three_ret.getText().toString().trim() +
                verification_code_four_ret.getText().toString().trim();
        // The presenter gets the four parts separately plus the user id, not the joined string.
        presenter.submitVerification(verification_code_one_ret.getText().toString().trim(), verification_code_two_ret.getText().toString().trim(),
                verification_code_three_ret.getText().toString().trim(), verification_code_four_ret.getText().toString().trim(), userId);
    }
}
