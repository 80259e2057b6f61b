/*
 * Connects a title row's holder to its title text view on construction and clears it on unbind.
 */
package com.zalvavo.shipper.views.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

public class FilterItemsAdapter$FilterTitleViewHolder_ViewBinding implements Unbinder {
  private FilterItemsAdapter.FilterTitleViewHolder target;

  public FilterItemsAdapter$FilterTitleViewHolder_ViewBinding(
      FilterItemsAdapter.FilterTitleViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no RobotoTextView with id title.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    FilterItemsAdapter.FilterTitleViewHolder target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
  }
}
