/*
 * Wires the fragment's apply and reset buttons to its click handlers through ButterKnife, on top
 * of the base class binding. unbind detaches both listeners and drops the references, and a second
 * call throws.
 */
package com.zalvavo.shipper.ui.search.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.views.FilterFragment_ViewBinding;

public class SearchFilterFragment_ViewBinding extends FilterFragment_ViewBinding {
  private SearchFilterFragment target;

  private View applyButton;

  private View resetButton;

  public SearchFilterFragment_ViewBinding(SearchFilterFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and its message names the
    // handler.
    view = Utils.findRequiredView(source, R.id.applybutton, "method 'onApplyButtonClicked'");
    applyButton = view;
    // Routes clicks through ButterKnife's debouncing listener, so rapid repeat taps are filtered
    // out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onApplyButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.resetbutton, "method 'onResetButtonClicked'");
    resetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onResetButtonClicked();
      }
    });
  }

  /**
   * Clears the local target first so that a repeated unbind is caught, then detaches both click
   * listeners before the base class unbinds.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    applyButton.setOnClickListener(null);
    applyButton = null;
    resetButton.setOnClickListener(null);
    resetButton = null;

    super.unbind();
  }
}
