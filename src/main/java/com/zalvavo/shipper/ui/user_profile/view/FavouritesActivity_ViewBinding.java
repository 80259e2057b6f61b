/*
 * Looks up FavouritesActivity's RecyclerView and empty-text view by id into its fields; unbind
 * nulls them again.
 */
package com.zalvavo.shipper.ui.user_profile.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.Utils;

public class FavouritesActivity_ViewBinding implements Unbinder {
  private FavouritesActivity target;

  public FavouritesActivity_ViewBinding(FavouritesActivity target, View source) {
    this.target = target;

    target.favouritesRV = Utils.findRequiredViewAsType(source, R.id.favourites_rlv, "field 'favouritesRV'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    FavouritesActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favouritesRV = null;
    target.emptyView = null;
  }
}
