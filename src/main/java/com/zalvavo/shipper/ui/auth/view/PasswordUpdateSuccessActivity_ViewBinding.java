/*
 * Connects the success screen's sign_up_success_bt button to onSkipClicked through a debounced
 * listener. No activity field is filled; the button reference is kept here only so that unbind can
 * remove its listener.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;

public class PasswordUpdateSuccessActivity_ViewBinding implements Unbinder {
  private PasswordUpdateSuccessActivity target;

  private View successButtonView;

  public PasswordUpdateSuccessActivity_ViewBinding(final PasswordUpdateSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sign_up_success_bt, "method 'onSkipClicked'");
    successButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // There are no activity fields to clear, so target only serves as the guard: a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    successButtonView.setOnClickListener(null);
    successButtonView = null;
  }
}
