/*
 * Connects a CustomCalenderViewHolder to its inflated day cell. It looks up the date text, the
 * left and right views and the optional indicator container by id into the holder's fields, and
 * routes clicks on the date text to onDateSelected. unbind reverses this and may run only once.
 */
package com.solvavex.core.views.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomCalenderAdapter$CustomCalenderViewHolder_ViewBinding implements Unbinder {
  private CustomCalenderAdapter.CustomCalenderViewHolder target;

  private View dateView;

  public CustomCalenderAdapter$CustomCalenderViewHolder_ViewBinding(
      final CustomCalenderAdapter.CustomCalenderViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks dateText, since both the field and the click handler need it.
    view = Utils.findRequiredView(source, R.id.dateText, "field 'mDateTV' and method 'onDateSelected'");
    target.mDateTV = Utils.findRequiredViewAsType(view, R.id.dateText, "field 'mDateTV'", TextView.class);
    dateView = view;
    // The debouncing listener drops a click that follows too closely on an earlier one, so rapid
    // taps do not select twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDateSelected();
      }
    });
    target.mLeftView = Utils.findRequiredView(source, R.id.leftView, "field 'mLeftView'");
    target.mRightView = Utils.findRequiredView(source, R.id.rightView, "field 'mRightView'");
    target.mIndicatorContainer = Utils.findOptionalViewAsType(source, R.id.indicatorContainer, "field 'mIndicatorContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomCalenderAdapter.CustomCalenderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTV = null;
    target.mLeftView = null;
    target.mRightView = null;
    target.mIndicatorContainer = null;

    // Clearing the listener stops the view from keeping the holder reachable after unbind.
    dateView.setOnClickListener(null);
    dateView = null;
  }
}
