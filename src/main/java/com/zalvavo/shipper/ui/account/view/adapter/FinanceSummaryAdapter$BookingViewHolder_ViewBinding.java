/*
 * Wires the views of one booking row into the fields of a FinanceSummaryAdapter.BookingViewHolder
 * and clears them again later. The constructor finds each view by id inside the source view and
 * casts it to its field's type. If a view is missing, the lookup fails with an exception that
 * names the field. unbind nulls the same seven fields and works only once, because a second call
 * finds no target and throws.
 */
package com.zalvavo.shipper.ui.account.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

public class FinanceSummaryAdapter$BookingViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private FinanceSummaryAdapter.BookingViewHolder target;

  public FinanceSummaryAdapter$BookingViewHolder_ViewBinding(
      FinanceSummaryAdapter.BookingViewHolder target, View source) {
    this.target = target;

    target.mBookingStatusTv = Utils.findRequiredViewAsType(source, R.id.booking_status_tv, "field 'mBookingStatusTv'", RobotoTextView.class);
    target.mStatusIv = Utils.findRequiredViewAsType(source, R.id.summary_iv, "field 'mStatusIv'", ImageView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", RobotoTextView.class);
    target.mSourcePortTv = Utils.findRequiredViewAsType(source, R.id.source_port_tv, "field 'mSourcePortTv'", RobotoTextView.class);
    target.mDestPortTv = Utils.findRequiredViewAsType(source, R.id.destination_port_tv, "field 'mDestPortTv'", RobotoTextView.class);
    // The arrow is bound as a plain View, so no type cast is checked for it.
    target.mArrow = Utils.findRequiredView(source, R.id.port_path_arrow, "field 'mArrow'");
    target.mBookingRootCl = Utils.findRequiredViewAsType(source, R.id.booking_root_cl, "field 'mBookingRootCl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FinanceSummaryAdapter.BookingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails the null check above.
    this.target = null;

    target.mBookingStatusTv = null;
    target.mStatusIv = null;
    target.mAmountTv = null;
    target.mSourcePortTv = null;
    target.mDestPortTv = null;
    target.mArrow = null;
    target.mBookingRootCl = null;
  }
}
