/*
 * Binds NegotiateActivity's step labels, circles, connecting lines and footer buttons from an
 * inflated root view, and routes continue and back clicks to onContinueClicked and
 * onBackButtonPressed through ButterKnife's debouncing listener. unbind reverses the binding by
 * clearing every field and detaching both click listeners.
 */
package com.zalvavo.shipper.ui.search.view;

import android.view.View;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NegotiateActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, so a second unbind throws instead of acting twice.
   */
  private NegotiateActivity target;

  /**
   * Kept, together with backView, so that unbind can remove the listener from the exact views it
   * was set on.
   */
  private View continueView;

  private View backView;

  public NegotiateActivity_ViewBinding(final NegotiateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout or has the wrong type, so
    // the layout must contain every one of these ids.
    target.step_one = Utils.findRequiredViewAsType(source, R.id.step_one, "field 'step_one'", RobotoTextView.class);
    target.step_two = Utils.findRequiredViewAsType(source, R.id.step_two, "field 'step_two'", RobotoTextView.class);
    target.step_three = Utils.findRequiredViewAsType(source, R.id.step_three, "field 'step_three'", RobotoTextView.class);
    target.step_one_text = Utils.findRequiredViewAsType(source, R.id.step_one_text, "field 'step_one_text'", RobotoTextView.class);
    target.step_two_text = Utils.findRequiredViewAsType(source, R.id.step_two_text, "field 'step_two_text'", RobotoTextView.class);
    target.step_three_text = Utils.findRequiredViewAsType(source, R.id.step_three_text, "field 'step_three_text'", RobotoTextView.class);
    target.line_one = Utils.findRequiredView(source, R.id.line_one, "field 'line_one'");
    target.line_two = Utils.findRequiredView(source, R.id.line_two, "field 'line_two'");
    // One lookup serves both the field and the click handler; the description names both so that a
    // failure message points at each.
    view = Utils.findRequiredView(source, R.id.continue_TV, "field 'continue_TV' and method 'onContinueClicked'");
    target.continue_TV = Utils.castView(view, R.id.continue_TV, "field 'continue_TV'", RobotoTextView.class);
    continueView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not advance two steps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_TV, "field 'back_TV' and method 'onBackButtonPressed'");
    target.back_TV = Utils.castView(view, R.id.back_TV, "field 'back_TV'", RobotoTextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    NegotiateActivity target = this.target;
    // Reads target into a local first so the field can be cleared before the views are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.step_one = null;
    target.step_two = null;
    target.step_three = null;
    target.step_one_text = null;
    target.step_two_text = null;
    target.step_three_text = null;
    target.line_one = null;
    target.line_two = null;
    target.continue_TV = null;
    target.back_TV = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    continueView.setOnClickListener(null);
    continueView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
