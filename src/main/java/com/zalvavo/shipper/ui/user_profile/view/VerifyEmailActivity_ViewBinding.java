/*
 * Connects an email-verification activity to its layout. The constructor finds a button, a prompt
 * text, four code-entry edit texts, an error text and two clickable texts under the given root
 * view, and stores each one in the matching activity field. Three of those views get click
 * listeners that call the activity's next, resend and later handlers. They are also kept here so
 * that unbind can detach those listeners. unbind may run only once; afterwards both the activity's
 * view fields and this object's references are null.
 */
package com.zalvavo.shipper.ui.user_profile.view;

import android.view.View;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoEditText;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerifyEmailActivity_ViewBinding implements Unbinder {
	/**
	 * Activity being filled. unbind sets it to null, which is how a second unbind call is
	 * detected.
	 */
	private VerifyEmailActivity target;

	/**
	 * Raw view kept so that unbind can remove its click listener after the activity field that
	 * points to the same view has been cleared.
	 */
	private View viewVerifyEmailRb;

	private View viewVerifyEmailResendText;

	private View viewVerifyLater;

	public VerifyEmailActivity_ViewBinding(final VerifyEmailActivity target, View source) {
		this.target = target;

		View view;
		// Throws if the id is absent under source. The description names both the field and the
		// handler, so the error says why the view was needed.
		view = Utils.findRequiredView(source, R.id.verify_email_rb, "field 'verify_email_rb' and method 'verificationCodeNextButtonAction'");
		target.verify_email_rb = Utils.castView(view, R.id.verify_email_rb, "field 'verify_email_rb'", RobotoButton.class);
		viewVerifyEmailRb = view;
		// The anonymous listener captures the activity. ButterKnife's debouncing base class
		// ignores repeated clicks that arrive in quick succession.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.verificationCodeNextButtonAction();
			}
		});
		// Views without a click handler are looked up and type-checked in one call. They are not
		// kept here, since unbind has no listener to remove from them.
		target.verify_email_rtv = Utils.findRequiredViewAsType(source, R.id.verify_email_rtv, "field 'verify_email_rtv'", RobotoTextView.class);
		target.verify_email_one_ret = Utils.findRequiredViewAsType(source, R.id.verify_email_one_ret, "field 'verify_email_one_ret'", RobotoEditText.class);
		target.verify_email_two_ret = Utils.findRequiredViewAsType(source, R.id.verify_email_two_ret, "field 'verify_email_two_ret'", RobotoEditText.class);
		target.verify_email_three_ret = Utils.findRequiredViewAsType(source, R.id.verify_email_three_ret, "field 'verify_email_three_ret'", RobotoEditText.class);
		target.verify_email_four_ret = Utils.findRequiredViewAsType(source, R.id.verify_email_four_ret, "field 'verify_email_four_ret'", RobotoEditText.class);
		target.otp_error_txt = Utils.findRequiredViewAsType(source, R.id.otp_error_txt, "field 'otp_error_txt'", RobotoTextView.class);
		view = Utils.findRequiredView(source, R.id.verify_email_resend_text_rtv, "field 'verify_email_resend_text_rtv' and method 'resendOtpClickAction'");
		target.verify_email_resend_text_rtv = Utils.castView(view, R.id.verify_email_resend_text_rtv, "field 'verify_email_resend_text_rtv'", RobotoTextView.class);
		viewVerifyEmailResendText = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.resendOtpClickAction();
			}
		});
		view = Utils.findRequiredView(source, R.id.verify_later_rtv, "field 'verify_later_rtv' and method 'verifyLaterClickAction'");
		target.verify_later_rtv = Utils.castView(view, R.id.verify_later_rtv, "field 'verify_later_rtv'", RobotoTextView.class);
		viewVerifyLater = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.verifyLaterClickAction();
			}
		});
	}

	@Override
	public void unbind() {
		VerifyEmailActivity target = this.target;
		// Unbinding twice fails loudly instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.verify_email_rb = null;
		target.verify_email_rtv = null;
		target.verify_email_one_ret = null;
		target.verify_email_two_ret = null;
		target.verify_email_three_ret = null;
		target.verify_email_four_ret = null;
		target.otp_error_txt = null;
		target.verify_email_resend_text_rtv = null;
		target.verify_later_rtv = null;

		// Removing the listeners drops the views' references to the anonymous listeners and,
		// through them, to the activity.
		viewVerifyEmailRb.setOnClickListener(null);
		viewVerifyEmailRb = null;
		viewVerifyEmailResendText.setOnClickListener(null);
		viewVerifyEmailResendText = null;
		viewVerifyLater.setOnClickListener(null);
		viewVerifyLater = null;
	}
}
