/*
 * Screen where the user enters a four-digit code that was sent to an email address, spread over
 * four one-character fields. Text watchers, input filters and a backspace handler move focus
 * between the fields. They enable the submit button only when all four hold a character.
 * Submitting sends the digits and the email to a ProfileUpdater, which reports back through the
 * SettingsViewCallback methods here. The outcomes are success, an error shown under the fields, an
 * expired session, or a lookup message. On success or "verify later" the activity broadcasts an
 * action string and closes. An expired session is handled by a TokenSession whose callbacks also
 * land on this activity.
 */
package com.zalvavo.shipper.ui.user_profile.view;

import ui.SettingsViewCallback;

import android.content.Intent;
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
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoEditText;
import com.solvavex.core.views.RobotoTextView;

import app.model.LookupResponse;
import app.util.AppUtils;
import app.util.TokenSession;
import presenters.SettingsPresenter;
import app.api.ProfileUpdater;
import config.AppConfig;
import base.BaseActivity2;

public class VerifyEmailActivity extends BaseActivity2 implements View.OnFocusChangeListener, SettingsViewCallback {

    @BindView(R.id.verify_email_one_ret)
    RobotoEditText verify_email_one_ret;
    @BindView(R.id.verify_email_two_ret)
    RobotoEditText verify_email_two_ret;
    @BindView(R.id.verify_email_three_ret)
    RobotoEditText verify_email_three_ret;
    @BindView(R.id.verify_email_four_ret)
    RobotoEditText verify_email_four_ret;
    @BindView(R.id.verify_email_resend_text_rtv)
    RobotoTextView verify_email_resend_text_rtv;
    @BindView(R.id.verify_email_rtv)
    RobotoTextView verify_email_rtv;
    @BindView(R.id.verify_email_rb)
    RobotoButton verify_email_rb;
    @BindView(R.id.verify_later_rtv)
    RobotoTextView verify_later_rtv;
    @BindView(R.id.otp_error_txt)
    RobotoTextView otp_error_txt;

    /**
     * Stays the empty string when the intent carries no "email" extra.
     */
    private String email = "";
    /**
     * Refreshes an expired session; it is given this activity as listener so onTokenRefreshed and
     * onRefreshTokenError come back here.
     */
    private TokenSession otpHelper;
    private ProfileUpdater presenter;
    /**
     * True when the code was already sent before this screen opened, in which case no send is
     * requested on start.
     */
    private boolean isChangeMobile = false;

    private void disableSubmitButton() {
        verify_email_rb.setBackgroundResource(R.drawable.white_disable_button);
        verify_email_rb.setEnabled(false);
        verify_email_rb.setTextColor(getResources().getColor(R.color.disable_button_text));
    }

    private void enableSubmitButton() {
        verify_email_rb.setBackgroundResource(R.drawable.green_button_ripple_effect);
        verify_email_rb.setEnabled(true);
        verify_email_rb.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Enables the button only when every field is non-empty after trimming, e.g. "1","2","3",""
     * keeps it disabled until the fourth field gets a character.
     */
    private void updateSubmitState(String digit1, String digit2, String digit3, String digit4) {
        if (!digit1.equals("") && !digit2.equals("") && !digit3.equals("") && !digit4.equals("")) {
            enableSubmitButton();
        } else {
            disableSubmitButton();
        }
    }

    private void readIntentExtras() {

        Bundle extras = getIntent().getExtras();

        if (getIntent().hasExtra("email")) {
            // If the extras bundle itself is null, email becomes null rather than keeping its
            // empty default.
            email = extras != null ? extras.getString("email") : null;
        }

        if (getIntent().hasExtra("is_change_mobile")) {
            isChangeMobile = extras.getBoolean("is_change_mobile");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_verify_email);

        showBackButton(true);

        if (AppConfig.DEBUG) {
            AppUtils.log(getClass().getName());
        }
        // The presenter and token helper are created before binding so that callbacks have targets
        // as soon as initialize triggers a request.
        presenter = new SettingsPresenter(this);
        otpHelper = new TokenSession();
        otpHelper.setListener(this);

        // For intent extra parameters
        readIntentExtras();
        // Views must be bound before initialize, which touches every field; the extras are read
        // earlier so showEmailMessage can use the email.
        ButterKnife.bind(this);
        initialize();
    }

    private void setupEnterKeyListener() {
        verify_email_four_ret.setOnEditorActionListener((view, keyCode, event) -> onOtpEditorAction(view, keyCode, event));
    }

    private void initialize() {

        // Field listeners are installed before any request is made, so the first typing is already
        // routed through the watchers and filters.
        setupOtpFields();
        setupEnterKeyListener();
        showEmailMessage(email);

        // Either asks the presenter to send a code (the same call the resend link makes) or, when
        // a code was already sent, only shows the send-success message.
        if(!isChangeMobile) {
            presenter.reset();
        }else{
            showMessage(getResources().getString(R.string.otp_send_success));
        }
    }

    @OnClick(R.id.verify_email_rb)
    public void verificationCodeNextButtonAction() {
        // The keyboard is hidden before the call, so it is out of the way of the loader or error
        // text that may follow.
        AppUtils.hideKeyboardFor(getCurrentFocus(), this);
        // The four digits are trimmed separately and passed with the email; the presenter decides
        // the result and calls onEmailVerified or showError.
        presenter.updateProfile(verify_email_one_ret.getText().toString().trim(),
                verify_email_two_ret.getText().toString().trim(), verify_email_three_ret.getText().toString().trim(),
                verify_email_four_ret.getText().toString().trim(), email);
    }

    @OnClick(R.id.verify_email_resend_text_rtv)
    public void resendOtpClickAction() {
        presenter.reset();
    }

    private boolean onOtpEditorAction(TextView textView, int keyCode, KeyEvent event) {
        // Submits on a hardware Enter key event or on the IME Done action from the last field.
        if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (keyCode == EditorInfo.IME_ACTION_DONE)) {
            verificationCodeNextButtonAction();
        }
        // Returning false leaves the action unconsumed, so the system's default handling for it
        // still runs.
        return false;
    }

    // Rejects whitespace and moves an extra typed digit on to the next field
    private CharSequence filterFirstDigit(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Any whitespace in the inserted range rejects the whole insertion, because returning ""
        // from an InputFilter replaces it with nothing.
        for (int k = start; k < end; k++)
            if (Character.isWhitespace(source.charAt(k))) return "";

        // An empty source over an empty field is a deletion in an already empty field, so focus is
        // moved to field one; this filter is installed on field two.
        if (source.toString().equals("") && dest.toString().equals("")) {
            verify_email_one_ret.requestFocus();
        }

        // A deletion over existing text is let through unchanged.
        if (dest.toString().length() > 0 && source.equals("")) {
            return source;
        }
        // Typing into field two while it already holds a character puts the new text into field
        // two through setText and drops the original insertion by returning "".
        if (dest.toString().length() > 0 && source.toString().length() > 0) {
            verify_email_two_ret.setText(source);
            return "";
        }

        // null tells the InputFilter framework to accept the edit as typed, which covers the first
        // character into an empty field.
        return null;
    }

    /**
     * Same rules as filterFirstDigit, applied to field three, except that an insertion over
     * existing text both writes the text into field three through setText and returns it.
     */
    private CharSequence filterSecondDigit(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int k = start; k < end; k++)
            if (Character.isWhitespace(source.charAt(k))) return "";

        if (source.toString().equals("") && dest.toString().equals("")) {
            verify_email_two_ret.requestFocus();
        }

        if (dest.toString().length() > 0 && source.equals("")) {
            return source;
        }
        if (dest.toString().length() > 0 && source.toString().length() > 0) {
            verify_email_three_ret.setText(source);
            return source;
        }

        return null;
    }

    /**
     * Same rules applied to field four; an empty deletion moves focus to field three.
     */
    private CharSequence filterThirdDigit(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int k = start; k < end; k++)
            if (Character.isWhitespace(source.charAt(k))) return "";
        if (source.toString().equals("") && dest.toString().equals("")) {
            verify_email_three_ret.requestFocus();
        }

        if (dest.toString().length() > 0 && source.equals("")) {
            return source;
        }
        if (dest.toString().length() > 0 && source.toString().length() > 0) {
            verify_email_four_ret.setText(source);
            return source;
        }

        return null;
    }

    /**
     * Called for a field both when it gains and when it loses focus, so it always restores the
     * normal selector and text color.
     */
    private void highlightField(RobotoEditText robotoEditText) {
        robotoEditText.setBackgroundDrawable(getResources().getDrawable(R.drawable.verification_code_selector));
        robotoEditText.setTextColor(getResources().getColor(R.color.user_profile_cardview_text_color));
    }

    /**
     * Undoes showFieldErrors and hides the error text; run before every edit in any field so an
     * error clears once the user starts correcting.
     */
    private void resetFieldStyles() {
        otp_error_txt.setVisibility(View.GONE);

        verify_email_one_ret.setBackground(getResources().getDrawable(R.drawable.verification_code_selector));
        verify_email_one_ret.setTextColor(getResources().getColor(R.color.app_text_color));

        verify_email_two_ret.setBackground(getResources().getDrawable(R.drawable.verification_code_selector));
        verify_email_two_ret.setTextColor(getResources().getColor(R.color.app_text_color));

        verify_email_three_ret.setBackground(getResources().getDrawable(R.drawable.verification_code_selector));
        verify_email_three_ret.setTextColor(getResources().getColor(R.color.app_text_color));

        verify_email_four_ret.setBackground(getResources().getDrawable(R.drawable.verification_code_selector));
        verify_email_four_ret.setTextColor(getResources().getColor(R.color.app_text_color));

    }

    private void showEmailMessage(String email) {

        Typeface latoLightTypeface = Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf");
        Typeface latoRegularTypeface = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");

        // Appends the email to the label text and passes the email as the part to be styled with
        // the regular typeface and label color.
        String fullMessage = getString(R.string.verification_code_email_text) + " " + email;
        AppUtils.setStyledSpanText(verify_email_rtv, fullMessage, email, latoRegularTypeface, getResources()
                .getColor(R.color.app_text_label_color));
    }

    private void setupOtpFields() {

        // Select-all on focus means a character typed into a refocused field replaces its content
        // instead of appending.
        verify_email_one_ret.setSelectAllOnFocus(true);
        verify_email_two_ret.setSelectAllOnFocus(true);
        verify_email_three_ret.setSelectAllOnFocus(true);
        verify_email_four_ret.setSelectAllOnFocus(true);

        verify_email_one_ret.setOnFocusChangeListener(this);
        verify_email_two_ret.setOnFocusChangeListener(this);
        verify_email_three_ret.setOnFocusChangeListener(this);
        verify_email_four_ret.setOnFocusChangeListener(this);

        // Each of the four fields gets a watcher that re-checks all four values, so the button
        // state is correct whichever field changed.
        verify_email_one_ret.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                resetFieldStyles();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Capture Text from every textEdit field
                String digit1 = verify_email_one_ret.getText().toString().trim();
                String digit2 = verify_email_two_ret.getText().toString().trim();
                String digit3 = verify_email_three_ret.getText().toString().trim();
                String digit4 = verify_email_four_ret.getText().toString().trim();
                updateSubmitState(digit1, digit2, digit3, digit4);
                // Any character in field one advances focus to field two, giving automatic advance
                // while typing.
                if (!digit1.isEmpty()) {
                    verify_email_two_ret.requestFocus();
                }
            }
        });

        String manufacture = android.os.Build.MANUFACTURER;

        // The input filters are only installed when Build.MANUFACTURER differs from the one name
        // checked here; on those devices only the watchers and onKeyDown manage the fields.
        if (!manufacture.equalsIgnoreCase("Samsung")) {

            verify_email_two_ret.setFilters(new InputFilter[]{(charSequence, i, i1, spanned, i2, i3) -> filterFirstDigit(charSequence, i, i1,
                    spanned,
                    i2, i3)});
        }

        verify_email_two_ret.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                resetFieldStyles();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Capture Text from every textEdit field
                String digit1 = verify_email_one_ret.getText().toString().trim();
                String digit2 = verify_email_two_ret.getText().toString().trim();
                String digit3 = verify_email_three_ret.getText().toString().trim();
                String digit4 = verify_email_four_ret.getText().toString().trim();
                updateSubmitState(digit1, digit2, digit3, digit4);
                // Same advance rule as field one: a filled field two moves focus to field three,
                // and field three moves it to field four.
                if (!digit2.isEmpty()) {
                    verify_email_three_ret.requestFocus();
                }
            }
        });
        if (!manufacture.equalsIgnoreCase("Samsung")) {
            verify_email_three_ret.setFilters(new InputFilter[]{(charSequence, i, i1, spanned, i2, i3) -> filterSecondDigit(charSequence, i, i1,
                    spanned,
                    i2, i3)});
        }

        verify_email_three_ret.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                resetFieldStyles();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Capture Text from every textEdit field
                String digit1 = verify_email_one_ret.getText().toString().trim();
                String digit2 = verify_email_two_ret.getText().toString().trim();
                String digit3 = verify_email_three_ret.getText().toString().trim();
                String digit4 = verify_email_four_ret.getText().toString().trim();
                updateSubmitState(digit1, digit2, digit3, digit4);
                if (!digit3.isEmpty()) {
                    verify_email_four_ret.requestFocus();
                }
            }

        });

        if (!manufacture.equalsIgnoreCase("Samsung")) {

            verify_email_four_ret.setFilters(new InputFilter[]{(charSequence, i, i1, spanned, i2, i3) -> filterThirdDigit(charSequence, i, i1,
                    spanned,
                    i2, i3)});

        }

        // Field four has no next field, so instead of moving focus its watcher keeps the field's
        // whole text selected.
        verify_email_four_ret.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                resetFieldStyles();

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Capture Text from every textEdit field
                String digit1 = verify_email_one_ret.getText().toString().trim();
                String digit2 = verify_email_two_ret.getText().toString().trim();
                String digit3 = verify_email_three_ret.getText().toString().trim();
                String digit4 = verify_email_four_ret.getText().toString().trim();
                updateSubmitState(digit1, digit2, digit3, digit4);
                if (!Build.MANUFACTURER.equalsIgnoreCase("Samsung")) {
                    verify_email_four_ret.setSelection(0,
                            verify_email_four_ret.getText().toString().length());
                }

                // Selecting the whole text makes the next typed character replace the single digit
                // in the last field.
                verify_email_four_ret.setSelection(0, verify_email_four_ret.getText().toString().length());

            }
        });

    }

    /**
     * Marks all four fields as wrong at once, since the code is checked as a whole and no single
     * digit can be blamed.
     */
    private void showFieldErrors() {
        verify_email_one_ret.setBackground(getResources().getDrawable(R.drawable.edittext_background_error));
        verify_email_one_ret.setTextColor(getResources().getColor(R.color.mobile_number_error_text_color));

        verify_email_two_ret.setBackground(getResources().getDrawable(R.drawable.edittext_background_error));
        verify_email_two_ret.setTextColor(getResources().getColor(R.color.mobile_number_error_text_color));

        verify_email_three_ret.setBackground(getResources().getDrawable(R.drawable.edittext_background_error));
        verify_email_three_ret.setTextColor(getResources().getColor(R.color.mobile_number_error_text_color));

        verify_email_four_ret.setBackground(getResources().getDrawable(R.drawable.edittext_background_error));
        verify_email_four_ret.setTextColor(getResources().getColor(R.color.mobile_number_error_text_color));
    }

    @Override
    public void onFocusChange(View view, boolean hasfocus) {
        // Ids other than the four code fields leave this null, and nothing is highlighted.
        RobotoEditText robotoEditText = null;
        switch (view.getId()) {
            case R.id.verify_email_one_ret:
                robotoEditText = verify_email_one_ret;
                break;

            case R.id.verify_email_two_ret:
                robotoEditText = verify_email_two_ret;
                break;
            case R.id.verify_email_three_ret:
                robotoEditText = verify_email_three_ret;
                break;
            case R.id.verify_email_four_ret:
                robotoEditText = verify_email_four_ret;
                break;
        }

        if (robotoEditText != null) {
            highlightField(robotoEditText);
        }

    }

    // Backspace clears the focused digit and moves focus to the previous field
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every delete key press is consumed here, including one in field one or when nothing has
        // focus, where it does nothing.
        if (keyCode == KeyEvent.KEYCODE_DEL) {

            if (getCurrentFocus() != null) {
                switch (getCurrentFocus().getId()) {
                    case R.id.verify_email_two_ret:
                        // When the focused field is already empty, focus steps back and the
                        // previous field is cleared, e.g. delete in an empty field three clears
                        // field two.
                        if (verify_email_two_ret.getText().toString().isEmpty()) {
                            verify_email_one_ret.requestFocus();
                            verify_email_one_ret.getText().clear();
                        } else {
                            // When the focused field holds a digit, that digit is cleared and
                            // focus steps back with the cursor at the end of the previous field's
                            // text.
                            verify_email_two_ret.setText("");
                            verify_email_two_ret.clearFocus();
                            verify_email_one_ret.requestFocus();
                            verify_email_one_ret.setSelection(verify_email_one_ret.getText().toString().length());
                        }
                        break;
                    case R.id.verify_email_three_ret:
                        if (verify_email_three_ret.getText().toString().isEmpty()) {
                            verify_email_two_ret.requestFocus();
                            verify_email_two_ret.getText().clear();
                        } else {
                            verify_email_three_ret.setText("");
                            verify_email_three_ret.clearFocus();
                            verify_email_two_ret.requestFocus();
                            verify_email_two_ret.setSelection(verify_email_two_ret.getText().toString().length());
                        }
                        break;
                    case R.id.verify_email_four_ret:
                        if (verify_email_four_ret.getText().toString().isEmpty()) {
                            verify_email_three_ret.requestFocus();
                            verify_email_three_ret.getText().clear();
                        } else {
                            verify_email_four_ret.setText("");
                            verify_email_four_ret.clearFocus();
                            verify_email_three_ret.requestFocus();
                            verify_email_three_ret.setSelection(verify_email_three_ret.getText().toString().length());
                        }
                        break;
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            // The toolbar home button behaves like the system back action.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onEmailVerified() {

        // Success is reported by broadcasting this action before closing; the "verify later" path
        // uses a different action so receivers can tell the two apart.
        sendBroadcast(new Intent("android.intent.action.EMAILVERIFIED"));
        finish();

    }

    @OnClick(R.id.verify_later_rtv)
    public void verifyLaterClickAction() {
        sendBroadcast(new Intent("android.intent.action.EMAILVERIFYLATER"));
        finish();
    }

    /**
     * Intentionally empty here, so a failed token refresh leaves the screen as it is.
     */
    @Override
    public void onDataCleared() {

    }

    @Override
    public void hideLoader() {
        AppUtils.hideProgress();
    }

    /**
     * Shows the message under the fields and paints them as errors until the next edit calls
     * resetFieldStyles.
     */
    @Override
    public void showError(String message) {
        otp_error_txt.setText(message);
        otp_error_txt.setVisibility(View.VISIBLE);
        showFieldErrors();
    }

    @Override
    public void showLoader() {
        AppUtils.showProgress(this, "");
    }

    @Override
    public void onSessionExpired() {
        // Hands the expired session to the token helper; its result arrives through
        // onTokenRefreshed or onRefreshTokenError.
        otpHelper.refreshToken();
    }

    @Override
    public void onLookupResponse(LookupResponse response) {
        // Shows the message text carried in the lookup response's data.
        showMessage(response.getData().getMessage());
    }

    /**
     * After a successful refresh the code request is sent again through onResendSuccess.
     */
    @Override
    public void onTokenRefreshed() {
        onResendSuccess();
    }

    @Override
    public void onRefreshTokenError() {
        onDataCleared();
    }

    @Override
    public void onResendSuccess() {
        // Uses the same presenter call as initialize and the resend link.
        presenter.reset();
    }

}
