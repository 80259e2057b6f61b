/*
 * Reads the current and new passwords, checks that neither is empty and passes both to updateTag.
 * The current password is checked first, so only one field error shows at a time. The show-hide
 * buttons switch each field between masked and plain text. Views are bound by ButterKnife in
 * onCreate. onUpdated announces the change with a broadcast and closes the screen, and showError
 * always writes under the current password field.
 */
package com.zalvavo.shipper.ui.user_profile.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.google.android.material.textfield.TextInputLayout;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.TextInputRobotoEditText;
import com.zalvavo.shipper.R;

import app.api.TagUpdater;
import base.BaseActivity2;
import butterknife.ButterKnife;
import presenters.ProfilePresenter;
import ui.ProfileViewCallback;

/**
 * Changes the signed-in user's password: the current one and the new one go to ProfilePresenter.
 * On success it tells MyProfileActivity (CHANGEPASSWORD broadcast) and closes.
 */
public class ChangePasswordActivity extends BaseActivity2 implements ProfileViewCallback {

    TextInputLayout currentPasswordTil;
    TextInputRobotoEditText currentPassword;
    ImageButton currentPasswordTransformationBtn;
    TextInputLayout newPasswordTil;
    TextInputRobotoEditText newPassword;
    ImageButton newPasswordTransformationBtn;
    RobotoButton changePasswordBtn;
    RobotoTextView newPasswordErrorTv;
    RobotoTextView currentPasswordErrorTv;

    private TagUpdater presenter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        showBackButton(true);
        presenter = new ProfilePresenter(this);
    }

    void onClickCurrentPasswordShowHideButton() {
        togglePassword(currentPassword);
    }

    void onClickNewPasswordShowHideButton() {
        togglePassword(newPassword);
    }

    private void togglePassword(EditText field) {
        // The field's current method decides the toggle: masked text becomes plain, and anything
        // else, including no method, becomes masked.
        if (field.getTransformationMethod() instanceof PasswordTransformationMethod) {
            field.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Changing the transformation method can move the cursor, so it is put back at the end of
        // the text.
        field.setSelection(field.getText().length());
    }

    void changePassword() {
        // Both values are trimmed, so leading and trailing spaces are never part of the sent
        // passwords and a field of only spaces counts as empty.
        String current = currentPassword.getText().toString().trim();
        String changed = newPassword.getText().toString().trim();
        hideFieldError(currentPasswordErrorTv, currentPassword);
        hideFieldError(newPasswordErrorTv, newPassword);
        // With both fields empty only the current password error shows; the new password is
        // checked only once the current one is filled.
        if (TextUtils.isEmpty(current)) {
            showFieldError(currentPasswordErrorTv, getString(R.string.account_password_empty), currentPassword);
        } else if (TextUtils.isEmpty(changed)) {
            showFieldError(newPasswordErrorTv, getString(R.string.account_password_empty), newPassword);
        } else {
            presenter.updateTag(current, changed);
        }
    }

    @Override
    public void showError(String message) {
        // Every message lands under the current password field, whichever field it is about, and
        // the new password field's error is left as it is.
        currentPasswordErrorTv.setText(message);
        currentPasswordErrorTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUpdated() {
        // The broadcast carries no extras; the action string alone tells receivers what happened.
        sendBroadcast(new Intent("android.intent.action.CHANGEPASSWORD"));
        finish();
    }
}
