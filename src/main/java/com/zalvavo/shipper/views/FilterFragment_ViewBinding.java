/*
 * Binds FilterFragment's two RecyclerViews and its result count text from a source view, and nulls
 * those three fields on unbind. The target reference is dropped on the first unbind, so a second
 * call throws IllegalStateException.
 */
package com.zalvavo.shipper.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

public class FilterFragment_ViewBinding implements Unbinder {
  private FilterFragment target;

  public FilterFragment_ViewBinding(FilterFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view found has a different class.
    target.filterTypesRv = Utils.findRequiredViewAsType(source, R.id.filter_types, "field 'filterTypesRv'", RecyclerView.class);
    target.filterItemsRv = Utils.findRequiredViewAsType(source, R.id.filter_items, "field 'filterItemsRv'", RecyclerView.class);
    target.filterResultCount = Utils.findRequiredViewAsType(source, R.id.filterResultCount, "field 'filterResultCount'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    FilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterTypesRv = null;
    target.filterItemsRv = null;
    target.filterResultCount = null;
  }
}
