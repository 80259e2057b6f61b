/*
 * Connects a category filter row's holder to its two text views and releases them again. The
 * constructor finds each required view by id under source and stores it on the holder's fields,
 * and unbind nulls those same fields. The constructor must run first, and unbind can succeed only
 * once.
 */
package com.zalvavo.shipper.views.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

public class FilterItemsAdapter$FilterItemsCategoryViewHolder_ViewBinding implements Unbinder {
  private FilterItemsAdapter.FilterItemsCategoryViewHolder target;

  public FilterItemsAdapter$FilterItemsCategoryViewHolder_ViewBinding(
      FilterItemsAdapter.FilterItemsCategoryViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RobotoTextView; the quoted name is used only
    // in that error text.
    target.categorySpinner = Utils.findRequiredViewAsType(source, R.id.categorySpinner, "field 'categorySpinner'", RobotoTextView.class);
    target.typeSpinner = Utils.findRequiredViewAsType(source, R.id.typeSpinner, "field 'typeSpinner'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    FilterItemsAdapter.FilterItemsCategoryViewHolder target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categorySpinner = null;
    target.typeSpinner = null;
  }
}
