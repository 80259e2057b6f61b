/*
 * Connects VerifyMobileNumberActivity's annotated fields to views under a source view. These are
 * the next button, a text view, four code entry fields and an error text. It also sends clicks
 * from three views to activity methods: the next button, the change-mobile text and the resend
 * text. Each required lookup throws if the id is missing or the type does not match. The three
 * clickable views are kept here so unbind can remove their listeners, since two of them have no
 * field on the activity.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.view.View;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoEditText;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerifyMobileNumberActivity_ViewBinding implements Unbinder {
    private VerifyMobileNumberActivity target;

    private View nextButtonView;

    private View changeMobileView;

    private View resendCodeView;

    public VerifyMobileNumberActivity_ViewBinding(final VerifyMobileNumberActivity target, View source) {
        this.target = target;

        View view;
        // A single lookup supplies both the button field and its click target.
        view = Utils.findRequiredView(source, R.id.verification_code_rb, "field 'verification_code_rb' and method 'verificationCodeNextButtonAction'");
        target.verification_code_rb = Utils.castView(view, R.id.verification_code_rb, "field 'verification_code_rb'", RobotoButton.class);
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no View argument, so the clicked view is not passed on.
                target.verificationCodeNextButtonAction();
            }
        });
        target.verification_code_rtv = Utils.findRequiredViewAsType(source, R.id.verification_code_rtv, "field 'verification_code_rtv'", RobotoTextView.class);
        target.verification_code_one_ret = Utils.findRequiredViewAsType(source, R.id.verification_code_one_ret, "field 'verification_code_one_ret'", RobotoEditText.class);
        target.verification_code_two_ret = Utils.findRequiredViewAsType(source, R.id.verification_code_two_ret, "field 'verification_code_two_ret'", RobotoEditText.class);
        target.verification_code_three_ret = Utils.findRequiredViewAsType(source, R.id.verification_code_three_ret, "field 'verification_code_three_ret'", RobotoEditText.class);
        target.verification_code_four_ret = Utils.findRequiredViewAsType(source, R.id.verification_code_four_ret, "field 'verification_code_four_ret'", RobotoEditText.class);
        target.otp_error_txt = Utils.findRequiredViewAsType(source, R.id.otp_error_txt, "field 'otp_error_txt'", RobotoTextView.class);
        // This view is only bound for clicks, so this binding holds the only reference to it,
        // which unbind needs.
        view = Utils.findRequiredView(source, R.id.change_mobile_tv, "method 'onChangeMobileClicked'");
        changeMobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeMobileClicked();
            }
        });
        // Like the change-mobile view, the resend text has no activity field and is held only
        // here.
        view = Utils.findRequiredView(source, R.id.verification_code_resend_text_rtv, "method 'onResendCodeClicked'");
        resendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResendCodeClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VerifyMobileNumberActivity target = this.target;
        // A second unbind call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.verification_code_rb = null;
        target.verification_code_rtv = null;
        target.verification_code_one_ret = null;
        target.verification_code_two_ret = null;
        target.verification_code_three_ret = null;
        target.verification_code_four_ret = null;
        target.otp_error_txt = null;

        // All three listeners are removed, so none of the views keeps the activity reachable
        // through an anonymous listener.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        changeMobileView.setOnClickListener(null);
        changeMobileView = null;
        resendCodeView.setOnClickListener(null);
        resendCodeView = null;
    }
}
