/*
 * Wires one calendar cell's layout to its view holder: it finds the date text, the two side views
 * and the indicator container by id and stores them in the holder's fields. Taps on the date text
 * are debounced and sent to onDateSelected. unbind reverses all of this and may run only once.
 */
package com.solvavex.core.views.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;

public class CalenderPopUpAdapter$CustomCalenderViewHolder_ViewBinding implements Unbinder {
  private CalenderPopUpAdapter.CustomCalenderViewHolder viewHolder;

  private View dateClickView;

  public CalenderPopUpAdapter$CustomCalenderViewHolder_ViewBinding(
      final CalenderPopUpAdapter.CustomCalenderViewHolder target, View view) {
    this.viewHolder = target;

    // Fails with an error naming both the field and the method when the layout has no view with
    // this id.
    View dateView = Utils.findRequiredView(view, R.id.dateText, "field 'mDateTV' and method 'onDateSelected'");
    target.mDateTV = Utils.castView(dateView, R.id.dateText, "field 'mDateTV'", TextView.class);
    // Kept so that unbind can detach the click listener from the same view.
    dateClickView = dateView;
    dateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDateSelected();
      }
    });
    target.mLeftView = Utils.findRequiredView(view, R.id.leftView, "field 'mLeftView'");
    target.mRightView = Utils.findRequiredView(view, R.id.rightView, "field 'mRightView'");
    target.mIndicatorContainer = Utils.findRequiredViewAsType(view, R.id.indicatorContainer, "field 'mIndicatorContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CalenderPopUpAdapter.CustomCalenderViewHolder target = this.viewHolder;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that a second unbind call reaches the check above and throws.
    this.viewHolder = null;

    target.mDateTV = null;
    target.mLeftView = null;
    target.mRightView = null;
    target.mIndicatorContainer = null;

    dateClickView.setOnClickListener(null);
    dateClickView = null;
  }
}
