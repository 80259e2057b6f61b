/*
 * Binds the four views of a subscription row to a FinanceSummaryAdapter.SubScriptionViewHolder by
 * id, failing at once if any view is absent or of the wrong type. unbind nulls them again. No root
 * layout is bound, which matches the holder having no click handling.
 */
package com.zalvavo.shipper.ui.account.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

public class FinanceSummaryAdapter$SubScriptionViewHolder_ViewBinding implements Unbinder {
  private FinanceSummaryAdapter.SubScriptionViewHolder target;

  public FinanceSummaryAdapter$SubScriptionViewHolder_ViewBinding(
      FinanceSummaryAdapter.SubScriptionViewHolder target, View source) {
    this.target = target;

    target.mSubStatusTv = Utils.findRequiredViewAsType(source, R.id.sub_status_tv, "field 'mSubStatusTv'", RobotoTextView.class);
    target.mStatusIv = Utils.findRequiredViewAsType(source, R.id.summary_iv, "field 'mStatusIv'", ImageView.class);
    // Receives the start and end dates that the adapter formats for this row.
    target.mDateStatusTv = Utils.findRequiredViewAsType(source, R.id.date_status_tv, "field 'mDateStatusTv'", RobotoTextView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    FinanceSummaryAdapter.SubScriptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubStatusTv = null;
    target.mStatusIv = null;
    target.mDateStatusTv = null;
    target.mAmountTv = null;
  }
}
