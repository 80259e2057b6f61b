/*
 * Connects a checkable filter row's holder to its check box and label and releases them: the
 * constructor resolves both ids under source, and unbind nulls them.
 */
package com.zalvavo.shipper.views.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

public class FilterItemsAdapter$FilterItemsViewHolder_ViewBinding implements Unbinder {
  private FilterItemsAdapter.FilterItemsViewHolder target;

  public FilterItemsAdapter$FilterItemsViewHolder_ViewBinding(
      FilterItemsAdapter.FilterItemsViewHolder target, View source) {
    this.target = target;

    // Throws if filter_checkBox is missing or is not an AppCompatCheckBox, before the label is
    // looked up.
    target.filterCheckBox = Utils.findRequiredViewAsType(source, R.id.filter_checkBox, "field 'filterCheckBox'", AppCompatCheckBox.class);
    target.filterLabel = Utils.findRequiredViewAsType(source, R.id.filterLabel, "field 'filterLabel'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    FilterItemsAdapter.FilterItemsViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterCheckBox = null;
    target.filterLabel = null;
  }
}
