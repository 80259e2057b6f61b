/*
 * Binds FinancialSummaryActivity's annotated fields to the views found under source and sends pay
 * button taps to onPayButtonClicked through a debouncing listener, which drops rapid repeat taps.
 * Each lookup is required, so a missing view or a view of the wrong type fails binding at once.
 * unbind clears the fields and the listener, and a second call throws.
 */
package com.zalvavo.shipper.ui.account.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FinancialSummaryActivity_ViewBinding implements Unbinder {
  private FinancialSummaryActivity target;

  /**
   * Kept so unbind can detach the pay button listener.
   */
  private View payButtonView;

  public FinancialSummaryActivity_ViewBinding(final FinancialSummaryActivity target,
      View source) {
    this.target = target;

    View view;
    target.mSummaryListRv = Utils.findRequiredViewAsType(source, R.id.finance_summary_list_rv, "field 'mSummaryListRv'", RecyclerView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", RobotoTextView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_due_tv, "field 'mAmountTv'", RobotoTextView.class);
    target.accountStatusTV = Utils.findRequiredViewAsType(source, R.id.amount_due_label, "field 'accountStatusTV'", RobotoTextView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_bt, "method 'onPayButtonClicked'");
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayButtonClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FinancialSummaryActivity target = this.target;
    // Fails fast on a second unbind, since the fields and listener are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummaryListRv = null;
    target.mEmptyText = null;
    target.mAmountTv = null;
    target.accountStatusTV = null;
    target.fragmentContainer = null;

    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}
