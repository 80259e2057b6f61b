/*
 * Wires the forgot-password screen's views to its activity. The constructor looks up each view by
 * id in the given root, stores it in the activity's fields and attaches click listeners; unbind()
 * undoes all of it. The submit button calls forgotPasswordSubmitAction. Five separate views route
 * to onCountryCodeClicked, so a tap anywhere on the country-code row reaches the same handler: the
 * country icon, the country-code input layout, its edit text, the arrow button and a plain click
 * area. The clicked views are also kept in private fields, only so that unbind can detach their
 * listeners.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;
import com.google.android.material.textfield.TextInputLayout;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.TextInputRobotoEditText;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, and that is how a second unbind is
   * detected.
   */
  private ForgotPasswordActivity target;

  private View forgotPassView;

  private View countryIvView;

  private View countryCodeTilView;

  private View countryCodeEtView;

  private View countryCodeBtnView;

  private View clickView;

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes this description when the id is missing
    // from the layout. A layout without any of these ids therefore fails at bind time, not later
    // through a null field.
    view = Utils.findRequiredView(source, R.id.forgot_pass_rb, "field 'forgot_pass_rb' and method 'forgotPasswordSubmitAction'");
    target.forgot_pass_rb = Utils.castView(view, R.id.forgot_pass_rb, "field 'forgot_pass_rb'", RobotoButton.class);
    forgotPassView = view;
    // Debounced listener: repeat taps that arrive before the previous click is processed are
    // dropped, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgotPasswordSubmitAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.country_iv, "field 'country_iv' and method 'onCountryCodeClicked'");
    target.country_iv = Utils.castView(view, R.id.country_iv, "field 'country_iv'", ImageView.class);
    countryIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountryCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.country_code_til, "field 'mCountryCodeTIL' and method 'onCountryCodeClicked'");
    target.mCountryCodeTIL = Utils.castView(view, R.id.country_code_til, "field 'mCountryCodeTIL'", TextInputLayout.class);
    countryCodeTilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountryCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.country_code_et, "field 'mCountryCodeET' and method 'onCountryCodeClicked'");
    target.mCountryCodeET = Utils.castView(view, R.id.country_code_et, "field 'mCountryCodeET'", TextInputRobotoEditText.class);
    countryCodeEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountryCodeClicked();
      }
    });
    // Bound as a field only, with no click handler. It needs no stored view, and unbind only
    // clears the field.
    target.mMobileNumberET = Utils.findRequiredViewAsType(source, R.id.mobile_number_et, "field 'mMobileNumberET'", TextInputRobotoEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_country_code_arrow, "field 'mCountryCodeBtn' and method 'onCountryCodeClicked'");
    target.mCountryCodeBtn = Utils.castView(view, R.id.bt_country_code_arrow, "field 'mCountryCodeBtn'", ImageButton.class);
    countryCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountryCodeClicked();
      }
    });
    target.mMobileNumberErrorTV = Utils.findRequiredViewAsType(source, R.id.mobile_number_error_secondary_tv, "field 'mMobileNumberErrorTV'", RobotoTextView.class);
    // click_view has no field on the activity. Its only role is to forward taps to
    // onCountryCodeClicked, and clickView is the only reference to it kept here.
    view = Utils.findRequiredView(source, R.id.click_view, "method 'onCountryCodeClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountryCodeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views, so reading them after
    // unbind gives null.
    target.forgot_pass_rb = null;
    target.country_iv = null;
    target.mCountryCodeTIL = null;
    target.mCountryCodeET = null;
    target.mMobileNumberET = null;
    target.mCountryCodeBtn = null;
    target.mMobileNumberErrorTV = null;

    // Each listener captures target, so removing it stops the views from holding the activity.
    forgotPassView.setOnClickListener(null);
    forgotPassView = null;
    countryIvView.setOnClickListener(null);
    countryIvView = null;
    countryCodeTilView.setOnClickListener(null);
    countryCodeTilView = null;
    countryCodeEtView.setOnClickListener(null);
    countryCodeEtView = null;
    countryCodeBtnView.setOnClickListener(null);
    countryCodeBtnView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
