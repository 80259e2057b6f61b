/*
 * Binds the OTP verification screen's views into fields of a VerifyOtpNumberActivity and routes
 * clicks on two views to its methods. The constructor finds each view under the given root,
 * assigns the fields and installs the click listeners; unbind() clears the fields and detaches
 * those listeners. Each lookup is required, so a layout missing any of these ids makes the
 * constructor throw instead of leaving a null field. The two clicked views are kept here because
 * unbind() needs them after the target's fields are gone.
 */
package com.zalvavo.shipper.ui.settings.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoEditText;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerifyOtpNumberActivity_ViewBinding implements Unbinder {
    private VerifyOtpNumberActivity target;

    /**
     * Kept only so unbind() can remove the listener from the same view.
     */
    private View nextButtonView;

    private View resendCodeView;

    @UiThread
    public VerifyOtpNumberActivity_ViewBinding(final VerifyOtpNumberActivity target, View source) {
        this.target = target;

        View view;
        // This view is both a field and a click source, so it is found once and cast separately;
        // the same instance then receives the listener.
        view = Utils.findRequiredView(source, R.id.verification_code_rb, "field 'verification_code_rb' and method 'verificationCodeNextButtonAction'");
        target.verification_code_rb = Utils.castView(view, R.id.verification_code_rb, "field 'verification_code_rb'", RobotoButton.class);
        nextButtonView = view;
        // Butter Knife's debouncing listener drops rapid repeated taps, so the next action runs at
        // most once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View finder) {
                target.verificationCodeNextButtonAction();
            }
        });
        target.verification_code_rtv = Utils.findRequiredViewAsType(source, R.id.verification_code_rtv, "field 'verification_code_rtv'", RobotoTextView.class);
        target.verification_code_one_ret = Utils.findRequiredViewAsType(source, R.id.verification_code_one_ret, "field 'verification_code_one_ret'", RobotoEditText.class);
        target.verification_code_two_ret = Utils.findRequiredViewAsType(source, R.id.verification_code_two_ret, "field 'verification_code_two_ret'", RobotoEditText.class);
        target.verification_code_three_ret = Utils.findRequiredViewAsType(source, R.id.verification_code_three_ret, "field 'verification_code_three_ret'", RobotoEditText.class);
        target.verification_code_four_ret = Utils.findRequiredViewAsType(source, R.id.verification_code_four_ret, "field 'verification_code_four_ret'", RobotoEditText.class);
        target.otp_error_txt = Utils.findRequiredViewAsType(source, R.id.otp_error_txt, "field 'otp_error_txt'", RobotoTextView.class);
        target.changeMobileTv = Utils.findRequiredViewAsType(source, R.id.change_mobile_tv, "field 'changeMobileTv'", RobotoTextView.class);
        // This view has no field on the target; it is bound only for its click handler, so
        // resendCodeView is the sole reference to it.
        view = Utils.findRequiredView(source, R.id.verification_code_resend_text_rtv, "method 'onResendCodeClicked'");
        resendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View finder) {
                target.onResendCodeClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyOtpNumberActivity target = this.target;
        // A null target means unbind() already ran; a second call throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped first so that any later call fails the check above.
        this.target = null;

        target.verification_code_rb = null;
        target.verification_code_rtv = null;
        target.verification_code_one_ret = null;
        target.verification_code_two_ret = null;
        target.verification_code_three_ret = null;
        target.verification_code_four_ret = null;
        target.otp_error_txt = null;
        target.changeMobileTv = null;

        // The anonymous listeners capture the activity, so they are removed before the view
        // references are dropped.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        resendCodeView.setOnClickListener(null);
        resendCodeView = null;
    }
}
