/*
 * Binds the fast-scroll recycler view into SelectCountryActivity.mCountryRV and clears it on
 * unbind, which throws if called twice.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.view.View;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import butterknife.internal.Utils;

public class SelectCountryActivity_ViewBinding implements Unbinder {
  private SelectCountryActivity target;

  public SelectCountryActivity_ViewBinding(SelectCountryActivity target, View source) {
    this.target = target;

    target.mCountryRV = Utils.findRequiredViewAsType(source, R.id.country_rlv, "field 'mCountryRV'", FastScrollRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCountryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountryRV = null;
  }
}
