/*
 * Extends the base panel bindings by sending apply and reset button taps to
 * FinancialSummaryFilterFragment through debouncing listeners. unbind detaches both listeners
 * before releasing the base bindings, and throws when called a second time.
 */
package com.zalvavo.shipper.ui.account.view;

import android.view.View;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.views.FilterFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FinancialSummaryFilterFragment_ViewBinding extends FilterFragment_ViewBinding {
  /**
   * Cleared on unbind so that a second call fails fast.
   */
  private FinancialSummaryFilterFragment target2;

  private View applyButtonView;

  private View resetButtonView;

  public FinancialSummaryFilterFragment_ViewBinding(
      final FinancialSummaryFilterFragment target, View source) {
    super(target, source);

    target2 = target;

    View view;
    view = Utils.findRequiredView(source, R.id.applybutton, "method 'onApplyButtonClicked'");
    applyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.resetbutton, "method 'onResetButtonClicked'");
    resetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FinancialSummaryFilterFragment target2 = this.target2;
    if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;

    // The base bindings are released only after this class has detached its own button listeners.
    super.unbind();
  }
}
