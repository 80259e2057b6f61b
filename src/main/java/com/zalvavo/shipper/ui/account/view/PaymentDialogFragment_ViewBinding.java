/*
 * Routes clicks on the dialog's ok view to okClickAction through a debouncing listener, and stores
 * no views on the fragment; unbind detaches that listener and throws if called twice.
 */
package com.zalvavo.shipper.ui.account.view;

import android.view.View;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentDialogFragment_ViewBinding implements Unbinder {
  private PaymentDialogFragment target;

  private View okView;

  public PaymentDialogFragment_ViewBinding(final PaymentDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'okClickAction'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.okClickAction();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Only the listener needs clearing, since the constructor assigns no fragment fields.
    okView.setOnClickListener(null);
    okView = null;
  }
}
