/*
 * Looks up the five views of a payment row by id in the source view and stores them, cast to their
 * field types, on a FinanceSummaryAdapter.PaymentViewHolder. unbind nulls them again. The target
 * reference is dropped on the first unbind, so a second call throws IllegalStateException.
 */
package com.zalvavo.shipper.ui.account.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

public class FinanceSummaryAdapter$PaymentViewHolder_ViewBinding implements Unbinder {
  private FinanceSummaryAdapter.PaymentViewHolder target;

  public FinanceSummaryAdapter$PaymentViewHolder_ViewBinding(
      FinanceSummaryAdapter.PaymentViewHolder target, View source) {
    this.target = target;

    target.mPaymentStatusTv = Utils.findRequiredViewAsType(source, R.id.payment_status_tv, "field 'mPaymentStatusTv'", RobotoTextView.class);
    // summary_iv is also bound by the booking and subscription bindings; each lookup searches only
    // this row's own source view.
    target.mStatusIv = Utils.findRequiredViewAsType(source, R.id.summary_iv, "field 'mStatusIv'", ImageView.class);
    target.mPaymentModeTv = Utils.findRequiredViewAsType(source, R.id.payment_mode_tv, "field 'mPaymentModeTv'", RobotoTextView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", RobotoTextView.class);
    // This root layout is the view the holder attaches its click listener to, so it must be bound
    // before the holder's constructor uses it.
    target.mPaymentLayout = Utils.findRequiredViewAsType(source, R.id.payment_root_cl, "field 'mPaymentLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FinanceSummaryAdapter.PaymentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPaymentStatusTv = null;
    target.mStatusIv = null;
    target.mPaymentModeTv = null;
    target.mAmountTv = null;
    target.mPaymentLayout = null;
  }
}
