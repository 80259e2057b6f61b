/*
 * Connects a message row's holder to its single text view on construction and nulls it on unbind.
 */
package com.zalvavo.shipper.views.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

public class FilterItemsAdapter$FilterMessageViewHolder_ViewBinding implements Unbinder {
  private FilterItemsAdapter.FilterMessageViewHolder target;

  public FilterItemsAdapter$FilterMessageViewHolder_ViewBinding(
      FilterItemsAdapter.FilterMessageViewHolder target, View source) {
    this.target = target;

    // Throws when filter_tag_message is absent or is not a RobotoTextView.
    target.filterTagMessage = Utils.findRequiredViewAsType(source, R.id.filter_tag_message, "field 'filterTagMessage'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    FilterItemsAdapter.FilterMessageViewHolder target = this.target;
    // Repeat unbind calls throw because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterTagMessage = null;
  }
}
