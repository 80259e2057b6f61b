/*
 * Collects a new password, checks it locally, then passes it to a presenter together with the
 * verification code and user id taken from the launching intent; the presenter answers through the
 * StateCallback methods. onCreate binds the views, reads the extras and wires the listeners before
 * it creates the presenter. Submitting runs from the button and from the keyboard's enter or done
 * action. A text watcher hides the error as soon as the field has text and shows the
 * empty-password error again when it is cleared. On success the task is replaced by the success
 * screen.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.TouchDelegate;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.google.android.material.textfield.TextInputLayout;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.TextInputRobotoEditText;

import app.auth.FormPresenter;

import contract.ResetPasswordPresenter;

import app.auth.view.StateCallback;

import app.util.AppUtils;

import config.AppConfig;

import base.BaseActivity2;

public class ResetPasswordActivity extends BaseActivity2 implements StateCallback {

    @BindView(R.id.reset_password_rb)
    RobotoButton reset_password_rb;
    @BindView(R.id.new_password_til)
    TextInputLayout new_password_til;
    @BindView(R.id.new_password_ret)
    TextInputRobotoEditText new_password_ret;
    @BindView(R.id.new_password_transformation_btn)
    ImageButton new_password_transformation_btn;
    @BindView(R.id.password_error_tv)
    RobotoTextView password_error_tv;

    private ResetPasswordPresenter presenter;

    /**
     * Both default to empty strings, so a missing extra is submitted as "" rather than as null.
     */
    private String verificationCode = "", userId = "";

    /**
     * Current state of the visibility toggle; it is flipped only when the field holds text.
     */
    boolean passwordVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        if (AppConfig.DEBUG) {
            AppUtils.log(getClass().getName());
        }

        // Must run before readIntentExtras and setupViews, because setupViews attaches listeners
        // to the bound fields.
        ButterKnife.bind(this);
        readIntentExtras();
        setupViews();

        // FormPresenter receives this activity as its StateCallback, so its results arrive in the
        // methods below.
        presenter = new FormPresenter(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPasswordResetSuccess() {
        Intent intent = new Intent(this, PasswordUpdateSuccessActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the current task, so Back on the success screen
        // cannot return to this form.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onInvalidOtp(boolean invalid) {
        // A false argument does nothing, so an error already on the layout stays until something
        // else replaces it.
        if(invalid)
            new_password_til.setError(getString(R.string.invalid_otp));
    }

    @Override
    public void onInvalidPassword(boolean invalid) {
        if(invalid)
            new_password_til.setError(getString(R.string.invalid_password));
    }

    @Override
    public void hideLoading() {
        AppUtils.hideProgress();
    }

    @Override
    public void onMessage(String msg) {
        showMessage(msg);
    }

    @Override
    public void showLoading() {
        AppUtils.showProgress(this, "");
    }

    private void readIntentExtras() {
        Bundle mBundle = getIntent().getExtras();
        // Each key is checked on its own, so one missing key leaves only that field at its ""
        // default.
        if (mBundle != null && getIntent().hasExtra("code")) {
            verificationCode = mBundle.getString("code");
        }

        if (mBundle != null && getIntent().hasExtra("uid")) {
            userId = mBundle.getString("uid");
        }
    }

    @OnClick(R.id.reset_password_rb)
    public void submitNewPassword() {
        AppUtils.hideKeyboardFor(getCurrentFocus(), ResetPasswordActivity.this);
        // Trimmed, so "  abc  " is checked and submitted as "abc".
        String password = new_password_ret.getText().toString().trim();

        boolean valid = true;
        // Computed even for empty input, but the empty branch wins then; for non-empty input a
        // result of 0 means the password passes and any other value is shown as an error code.
        int code = AppUtils.checkPasswordStrength(password);

        if (TextUtils.isEmpty(password)) {
            showPasswordError(0);
            valid = false;
        } else if (code != 0) {
            showPasswordError(code);
            valid = false;
        }

        if (valid){

            // Reads and trims the field again, which gives the same value as the password checked
            // above.
            presenter.validateAndSubmit(verificationCode, new_password_ret.getText().toString().trim(), userId);
        }
    }

    /**
     * Code 0 shows the empty message, 1 the length message and 2 the content message; any other
     * code keeps the previous text but still sets the error background and shows the label.
     */
    public void showPasswordError(int code) {

        new_password_ret.setBackground(getResources().getDrawable(R.drawable.edittext_background_error));
        switch (code) {
            case 0:
                password_error_tv.setText(getString(R.string.error_password_empty));
                break;
            case 1:
                password_error_tv.setText(getString(R.string.password_length_less));
                break;
            case 2:
                password_error_tv.setText(getString(R.string.password_error_content));
                break;
        }
        password_error_tv.setVisibility(View.VISIBLE);
    }

    private void setupViews() {
        initProgress();
        setupTouchDelegate();
        setupEditorActionListener();
        setupTextWatcher();
    }

    private void setupEditorActionListener() {
        // handleEditorAction returns false on every path, so the editor's default handling still
        // runs.
        new_password_ret.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));
    }

    private void setupTextWatcher() {
        new_password_ret.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // For example, deleting the last character makes the length 0, so the
                        // empty error appears at once rather than waiting for a submit.
                        if (s.toString().length() > 0) {
                            password_error_tv.setVisibility( View.GONE);
                            new_password_ret.setBackground(getResources().getDrawable(R.drawable.edit_text_background));
                            new_password_ret.setTextColor(getResources().getColor(R.color.app_text_color));
                        } else {
                            showPasswordError(0);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                }
        );
    }

    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        // Either a hardware enter key event or the IME done action submits; other editor actions
        // are ignored.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
            submitNewPassword();
            return false;
        }
        return false;
    }

    private void initProgress() {
        // initProgress only turns on the back button in the action bar.
        showBackButton(true);
    }

    // Enlarges the touch area of the visibility toggle by 100px on each side.
    private void setupTouchDelegate(){
        final View parent = (View) new_password_transformation_btn.getParent();
        // Posted to the parent so it runs after layout; before layout getHitRect would give the
        // button's unset bounds.
        parent.post(new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                new_password_transformation_btn.getHitRect(rect);
                rect.top -= 100;
                rect.left -= 100;
                rect.bottom += 100;
                rect.right += 100;
                // A view holds one TouchDelegate, so this replaces any delegate the parent already
                // had.
                parent.setTouchDelegate(new TouchDelegate(rect, new_password_transformation_btn));
            }
        });
    }

    /**
     * The button and its enclosing layout both route here, so a tap on either toggles visibility.
     */
    @OnClick({R.id.new_password_transformation_btn, R.id.new_password_transformation_ll})
    public void onClickPassword(View view) {
        // With an empty field nothing changes, neither the icon nor passwordVisible.
        if (!new_password_ret.getText().toString().isEmpty()) {
            // When true, the text is masked and eye_off is shown; when false, the transformation
            // is removed and eye_on is shown.
            if (passwordVisible) {
                new_password_transformation_btn.setBackground(getResources().getDrawable(R.drawable.eye_off));
                new_password_ret.setTransformationMethod(new PasswordTransformationMethod());
            } else {
                new_password_transformation_btn.setBackground(getResources().getDrawable(R.drawable.eye_on));
                new_password_ret.setTransformationMethod(null);
            }
            // Puts the cursor back at the end of the text after the transformation has changed.
            new_password_ret.setSelection(new_password_ret.getText().length());
            passwordVisible = !passwordVisible;
        }
    }

}
