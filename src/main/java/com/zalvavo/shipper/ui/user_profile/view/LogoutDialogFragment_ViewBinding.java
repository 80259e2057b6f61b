/*
 * Attaches debounced click listeners to the cancel and logout views of a LogoutDialogFragment's
 * view, forwarding to onCancelClicked and doLogout. No fields are bound, so unbind only detaches
 * the two listeners and drops the references.
 */
package com.zalvavo.shipper.ui.user_profile.view;

import android.view.View;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LogoutDialogFragment_ViewBinding implements Unbinder {
  private LogoutDialogFragment target;

  private View cancelView;

  private View logoutView;

  public LogoutDialogFragment_ViewBinding(final LogoutDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_tv, "method 'doLogout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doLogout();
      }
    });
  }

  @Override
  public void unbind() {
    // target is checked and cleared before the views are touched, so a repeated unbind throws here
    // and not on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
