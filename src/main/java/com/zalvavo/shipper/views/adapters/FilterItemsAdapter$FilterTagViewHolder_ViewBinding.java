/*
 * Connects a tag filter row's holder to its check box, label and colour dot, and nulls them again
 * on unbind.
 */
package com.zalvavo.shipper.views.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

public class FilterItemsAdapter$FilterTagViewHolder_ViewBinding implements Unbinder {
  private FilterItemsAdapter.FilterTagViewHolder target;

  public FilterItemsAdapter$FilterTagViewHolder_ViewBinding(
      FilterItemsAdapter.FilterTagViewHolder target, View source) {
    this.target = target;

    target.filterCheckBox = Utils.findRequiredViewAsType(source, R.id.filter_checkBox, "field 'filterCheckBox'", AppCompatCheckBox.class);
    target.filterLabel = Utils.findRequiredViewAsType(source, R.id.filterLabel, "field 'filterLabel'", RobotoTextView.class);
    // The dot is kept as a plain View, so only its presence is checked, not its type; the adapter
    // replaces its background when the row is bound.
    target.colorPoint = Utils.findRequiredView(source, R.id.color_point, "field 'colorPoint'");
  }

  @Override
  public void unbind() {
    FilterItemsAdapter.FilterTagViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterCheckBox = null;
    target.filterLabel = null;
    target.colorPoint = null;
  }
}
