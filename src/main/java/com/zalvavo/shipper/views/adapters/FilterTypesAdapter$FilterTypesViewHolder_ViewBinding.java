/*
 * Fills the label and the two selector frames of a FilterTypesViewHolder from its item view, and
 * nulls those fields on unbind. A second unbind throws, because the first call drops the target
 * reference.
 */
package com.zalvavo.shipper.views.adapters;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

public class FilterTypesAdapter$FilterTypesViewHolder_ViewBinding implements Unbinder {
  private FilterTypesAdapter.FilterTypesViewHolder target;

  public FilterTypesAdapter$FilterTypesViewHolder_ViewBinding(
      FilterTypesAdapter.FilterTypesViewHolder target, View source) {
    this.target = target;

    // These two frames are the selection markers that FilterTypesAdapter shows or hides for each
    // row.
    target.selectorBackColor = Utils.findRequiredViewAsType(source, R.id.selector_color, "field 'selectorBackColor'", FrameLayout.class);
    target.selectorSide = Utils.findRequiredViewAsType(source, R.id.selectorSide, "field 'selectorSide'", FrameLayout.class);
    target.filterLabel = Utils.findRequiredViewAsType(source, R.id.filter_label, "field 'filterLabel'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    // The local copy is taken and the field nulled before clearing, which makes a repeated call
    // fail at the null check.
    FilterTypesAdapter.FilterTypesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectorBackColor = null;
    target.selectorSide = null;
    target.filterLabel = null;
  }
}
