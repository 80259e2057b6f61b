/*
 * Connects VerificationTypeActivity's annotated fields to the views under a source view and routes
 * send-button clicks to submitButtonClickAction. unbind undoes this. Each required lookup throws
 * if the id is missing or the view has the wrong type, so a layout change must keep all seven ids
 * and their types. The button view is also kept in this object so unbind can detach its listener
 * after the activity's fields are cleared.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerificationTypeActivity_ViewBinding implements Unbinder {
    private VerificationTypeActivity target;

    /**
     * Held separately because target.send_code_up_bt is nulled in unbind before the listener is
     * removed.
     */
    private View sendCodeButtonView;

    public VerificationTypeActivity_ViewBinding(final VerificationTypeActivity target, View source) {
        this.target = target;

        View view;
        target.email_cb = Utils.findRequiredViewAsType(source, R.id.email_cb, "field 'email_cb'", AppCompatCheckBox.class);
        target.email_value_tv = Utils.findRequiredViewAsType(source, R.id.email_value_tv, "field 'email_value_tv'", RobotoTextView.class);
        target.sms_cb = Utils.findRequiredViewAsType(source, R.id.sms_cb, "field 'sms_cb'", AppCompatCheckBox.class);
        target.sms_value_tv = Utils.findRequiredViewAsType(source, R.id.sms_value_tv, "field 'sms_value_tv'", RobotoTextView.class);
        // A single lookup supplies both the field and the click target, and the description names
        // both for any lookup error.
        view = Utils.findRequiredView(source, R.id.send_code_up_bt, "field 'send_code_up_bt' and method 'submitButtonClickAction'");
        target.send_code_up_bt = Utils.castView(view, R.id.send_code_up_bt, "field 'send_code_up_bt'", RobotoButton.class);
        sendCodeButtonView = view;
        // ButterKnife's debouncing listener ignores further clicks until the next frame, so a
        // quick double tap submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitButtonClickAction(p0);
            }
        });
        target.emailContainer = Utils.findRequiredViewAsType(source, R.id.emailContainer, "field 'emailContainer'", ConstraintLayout.class);
        target.smsContainer = Utils.findRequiredViewAsType(source, R.id.smsContainer, "field 'smsContainer'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        VerificationTypeActivity target = this.target;
        // unbind may run only once, and a second call throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.email_cb = null;
        target.email_value_tv = null;
        target.sms_cb = null;
        target.sms_value_tv = null;
        target.send_code_up_bt = null;
        target.emailContainer = null;
        target.smsContainer = null;

        // Removing the listener stops the button from holding the anonymous class, which keeps a
        // reference to the activity.
        sendCodeButtonView.setOnClickListener(null);
        sendCodeButtonView = null;
    }
}
