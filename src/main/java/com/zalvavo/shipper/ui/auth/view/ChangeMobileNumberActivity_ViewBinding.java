/*
 * Connects ChangeMobileNumberActivity to its layout. The constructor finds each required view
 * under the source view by id and casts it into the matching activity field. It also attaches
 * click listeners that call onCountryCodeClicked from four views and onSendCodeButtonClick from
 * the send button. Views carrying listeners are kept in fields so unbind can detach them. unbind
 * nulls the activity's view fields and these references and works once; a second call throws
 * IllegalStateException.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeMobileNumberActivity_ViewBinding implements Unbinder {
  private ChangeMobileNumberActivity target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View countryCodeTILView;

  private View countryCodeView;

  private View countryIVView;

  private View sendCodeView;

  private View clickView;

  public ChangeMobileNumberActivity_ViewBinding(final ChangeMobileNumberActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception thrown if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.country_code_til, "field 'mCountryCodeTIL' and method 'onCountryCodeClicked'");
    target.mCountryCodeTIL = Utils.castView(view, R.id.country_code_til, "field 'mCountryCodeTIL'", TextInputLayout.class);
    countryCodeTILView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountryCodeClicked();
      }
    });
    // Views without click handlers are looked up and cast in one step and need no stored
    // reference.
    target.mMobileNumberTIL = Utils.findRequiredViewAsType(source, R.id.mobile_number_til, "field 'mMobileNumberTIL'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.country_code_et, "field 'mCountryCode' and method 'onCountryCodeClicked'");
    target.mCountryCode = Utils.castView(view, R.id.country_code_et, "field 'mCountryCode'", EditText.class);
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountryCodeClicked();
      }
    });
    target.mMobileNumberET = Utils.findRequiredViewAsType(source, R.id.mobile_number_et, "field 'mMobileNumberET'", EditText.class);
    target.mMobileErrorText = Utils.findRequiredViewAsType(source, R.id.mobile_number_error_secondary_tv, "field 'mMobileErrorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.country_iv, "field 'mCountryIV' and method 'onCountryCodeClicked'");
    target.mCountryIV = Utils.castView(view, R.id.country_iv, "field 'mCountryIV'", ImageView.class);
    countryIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountryCodeClicked();
      }
    });
    // The send button has no activity field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.send_code_bt, "method 'onSendCodeButtonClick'");
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendCodeButtonClick();
      }
    });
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
    ChangeMobileNumberActivity target = this.target;
    // target is cleared before anything else, so it doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountryCodeTIL = null;
    target.mMobileNumberTIL = null;
    target.mCountryCode = null;
    target.mMobileNumberET = null;
    target.mMobileErrorText = null;
    target.mCountryIV = null;

    // Each listener captures the activity, so removing them drops those references from the views.
    countryCodeTILView.setOnClickListener(null);
    countryCodeTILView = null;
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    countryIVView.setOnClickListener(null);
    countryIVView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
