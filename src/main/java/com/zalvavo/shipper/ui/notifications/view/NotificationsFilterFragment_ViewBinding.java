/*
 * Extends the base FilterFragment binding by finding the apply and reset buttons and sending their
 * clicks to the fragment's matching handlers; unbind removes those listeners before the base
 * binding clears its own.
 */
package com.zalvavo.shipper.ui.notifications.view;

import android.view.View;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.views.FilterFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotificationsFilterFragment_ViewBinding extends FilterFragment_ViewBinding {
  private NotificationsFilterFragment target;

  private View applyButton;

  private View resetButton;

  public NotificationsFilterFragment_ViewBinding(final NotificationsFilterFragment target, View source) {
    // The base binding is set up first, before the two buttons are looked up here.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the handler from this description.
    view = Utils.findRequiredView(source, R.id.applybutton, "method 'onApplyButtonClicked'");
    this.applyButton = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onApplyButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.resetbutton, "method 'onResetButtonClicked'");
    this.resetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResetButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws instead of silently doing nothing.
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    this.applyButton.setOnClickListener(null);
    this.applyButton = null;
    this.resetButton.setOnClickListener(null);
    this.resetButton = null;

    super.unbind();
  }
}
