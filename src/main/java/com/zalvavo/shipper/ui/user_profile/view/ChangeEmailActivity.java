/*
 * Checks the typed address against the platform e-mail pattern before calling updateEntry with the
 * current user id from SessionPrefs. The address is kept in a field because onEntryUpdated
 * forwards it to VerifyEmailActivity and then closes this screen. showError puts any message under
 * the field.
 */
package com.zalvavo.shipper.ui.user_profile.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.TextInputRobotoEditText;
import com.zalvavo.shipper.R;

import app.api.EntryUpdater;
import app.config.SessionPrefs;
import base.BaseActivity2;
import presenters.DetailPresenter;
import ui.DetailViewCallback;

/**
 * Changes the signed-in user's e-mail address through DetailPresenter. The server sends a code to
 * the new address, which VerifyEmailActivity then checks.
 */
public class ChangeEmailActivity extends BaseActivity2 implements DetailViewCallback {

    private TextInputRobotoEditText emailField;
    private RobotoTextView emailError;
    private EntryUpdater presenter;
    /**
     * The address typed at the last attempt, read by onEntryUpdated; it is set even when the check
     * fails.
     */
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_email);
        showBackButton(true);
        emailField = findViewById(R.id.change_email_ret);
        emailError = findViewById(R.id.change_email_error_tv);
        RobotoButton submit = findViewById(R.id.change_email_rb);
        submit.setOnClickListener(v -> changeEmail());
        presenter = new DetailPresenter(this);
    }

    private void changeEmail() {
        email = emailField.getText().toString().trim();
        hideFieldError(emailError, emailField);
        // The trimmed text is checked, so surrounding spaces pass; an empty field fails the same
        // way as a malformed one and gets the same message.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showFieldError(emailError, getString(R.string.account_email_invalid), emailField);
        } else {
            presenter.updateEntry(SessionPrefs.getInstance().getUserId(), email);
        }
    }

    @Override
    public void showError(String message) {
        showFieldError(emailError, message, emailField);
    }

    @Override
    public void onEntryUpdated() {
        Intent intent = new Intent(this, VerifyEmailActivity.class);
        intent.putExtra("email", email);
        intent.putExtra("is_change_mobile", true);
        startActivity(intent);
        // Finishing removes this screen, so leaving VerifyEmailActivity does not lead back here.
        finish();
    }
}
