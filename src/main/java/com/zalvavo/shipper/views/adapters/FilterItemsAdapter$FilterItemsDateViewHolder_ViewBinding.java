/*
 * Connects a date-range filter row's holder to its from and to text fields, their enclosing input
 * layouts and a title view, then releases them. The constructor resolves each id under source in
 * turn, and unbind nulls every field it set.
 */
package com.zalvavo.shipper.views.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;
import com.google.android.material.textfield.TextInputLayout;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.TextInputRobotoEditText;

public class FilterItemsAdapter$FilterItemsDateViewHolder_ViewBinding implements Unbinder {
  private FilterItemsAdapter.FilterItemsDateViewHolder target;

  public FilterItemsAdapter$FilterItemsDateViewHolder_ViewBinding(
      FilterItemsAdapter.FilterItemsDateViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong class, so a failure here leaves the
    // remaining fields unassigned.
    target.toDateEt = Utils.findRequiredViewAsType(source, R.id.to_date_et, "field 'toDateEt'", TextInputRobotoEditText.class);
    target.toDateTil = Utils.findRequiredViewAsType(source, R.id.to_date_til, "field 'toDateTil'", TextInputLayout.class);
    target.fromDateEt = Utils.findRequiredViewAsType(source, R.id.from_date_et, "field 'fromDateEt'", TextInputRobotoEditText.class);
    target.fromDateTil = Utils.findRequiredViewAsType(source, R.id.from_date_til, "field 'fromDateTil'", TextInputLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    FilterItemsAdapter.FilterItemsDateViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toDateEt = null;
    target.toDateTil = null;
    target.fromDateEt = null;
    target.fromDateTil = null;
    target.titleTextView = null;
  }
}
