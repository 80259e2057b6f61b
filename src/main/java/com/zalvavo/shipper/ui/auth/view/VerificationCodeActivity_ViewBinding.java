/*
 * Binds the screen's views to the activity's fields and connects its two clickable views to the
 * next and resend actions. The constructor looks up each required view in the source view, and
 * unbind later clears those fields and removes both click listeners.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoEditText;
import com.solvavex.core.views.RobotoTextView;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a second unbind sees null and throws.
   */
  private VerificationCodeActivity target;

  /**
   * Kept so unbind can remove the resend click listener.
   */
  private View resendTextView;

  private View nextButtonView;

  /**
   * A required view that is missing or has the wrong type fails here, during binding, with the
   * given description, instead of failing later as a null field.
   */
  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.verification_code_rb, "field 'verification_code_rb' and method 'verificationCodeNextButtonAction'");
    target.verification_code_rb = Utils.castView(view, R.id.verification_code_rb, "field 'verification_code_rb'", RobotoButton.class);
    nextButtonView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks, so a double tap submits the code
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verificationCodeNextButtonAction();
      }
    });
    target.verification_code_rtv = Utils.findRequiredViewAsType(source, R.id.verification_code_rtv, "field 'verification_code_rtv'", RobotoTextView.class);
    target.verification_code_one_ret = Utils.findRequiredViewAsType(source, R.id.verification_code_one_ret, "field 'verification_code_one_ret'", RobotoEditText.class);
    target.verification_code_two_ret = Utils.findRequiredViewAsType(source, R.id.verification_code_two_ret, "field 'verification_code_two_ret'", RobotoEditText.class);
    target.verification_code_three_ret = Utils.findRequiredViewAsType(source, R.id.verification_code_three_ret, "field 'verification_code_three_ret'", RobotoEditText.class);
    target.verification_code_four_ret = Utils.findRequiredViewAsType(source, R.id.verification_code_four_ret, "field 'verification_code_four_ret'", RobotoEditText.class);
    target.otp_error_txt = Utils.findRequiredViewAsType(source, R.id.otp_error_txt, "field 'otp_error_txt'", RobotoTextView.class);
    view = Utils.findRequiredView(source, R.id.verification_code_resend_text_rtv, "field 'verification_code_resend_text_rtv' and method 'resendOtpClickAction'");
    target.verification_code_resend_text_rtv = Utils.castView(view, R.id.verification_code_resend_text_rtv, "field 'verification_code_resend_text_rtv'", RobotoTextView.class);
    resendTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, matching resendOtpClickAction's parameter.
        target.resendOtpClickAction(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationCodeActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verification_code_rb = null;
    target.verification_code_rtv = null;
    target.verification_code_one_ret = null;
    target.verification_code_two_ret = null;
    target.verification_code_three_ret = null;
    target.verification_code_four_ret = null;
    target.otp_error_txt = null;
    target.verification_code_resend_text_rtv = null;

    // Removing the listeners drops their hold on the activity once bindings are cleared.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    resendTextView.setOnClickListener(null);
    resendTextView = null;
  }
}
