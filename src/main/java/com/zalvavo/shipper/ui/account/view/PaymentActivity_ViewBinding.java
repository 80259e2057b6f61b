/*
 * Binds the payment screen's rate label, amount input, input layout, error text and divider onto
 * PaymentActivity, and routes pay button clicks to onPaymentClick through a debouncing listener
 * that drops quick repeat taps. unbind clears those fields and the listener, and throws if it is
 * called a second time.
 */
package com.zalvavo.shipper.ui.account.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.google.android.material.textfield.TextInputLayout;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.TextInputRobotoEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  private View payButtonView;

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_per_ton, "field 'rateTv'", TextView.class);
    target.amount_et = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amount_et'", TextInputRobotoEditText.class);
    target.amount_til = Utils.findRequiredViewAsType(source, R.id.amount_til, "field 'amount_til'", TextInputLayout.class);
    target.amount_error_tv = Utils.findRequiredViewAsType(source, R.id.amount_error_tv, "field 'amount_error_tv'", RobotoTextView.class);
    // Fetched without a type cast, since the field is a plain View.
    target.dividerView = Utils.findRequiredView(source, R.id.view5, "field 'dividerView'");
    // The pay button is not stored on the activity; it is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.pay_bt, "method 'onPaymentClick'");
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPaymentClick();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rateTv = null;
    target.amount_et = null;
    target.amount_til = null;
    target.amount_error_tv = null;
    target.dividerView = null;

    // Detaching the listener releases the anonymous listener's hold on the activity.
    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}
