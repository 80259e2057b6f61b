/*
 * Binds the single date text view of a header row's FinanceSummaryAdapter.DateViewHolder by id and
 * nulls it again on unbind. A second unbind throws IllegalStateException because the target has
 * already been dropped.
 */
package com.zalvavo.shipper.ui.account.view.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

public class FinanceSummaryAdapter$DateViewHolder_ViewBinding implements Unbinder {
  private FinanceSummaryAdapter.DateViewHolder target;

  public FinanceSummaryAdapter$DateViewHolder_ViewBinding(FinanceSummaryAdapter.DateViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the row layout has no date_tv view.
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTextView'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    FinanceSummaryAdapter.DateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTextView = null;
  }
}
