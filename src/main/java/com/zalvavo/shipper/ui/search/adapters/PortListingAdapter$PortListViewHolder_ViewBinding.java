/*
 * Looks up the four views of a port row by id and stores them in the holder's fields, failing if
 * an id is missing or holds a view of another type. unbind nulls the fields and throws on a second
 * call.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.Utils;

public class PortListingAdapter$PortListViewHolder_ViewBinding implements Unbinder {
  private PortListingAdapter.PortListViewHolder target;

  public PortListingAdapter$PortListViewHolder_ViewBinding(
      PortListingAdapter.PortListViewHolder target, View source) {
    this.target = target;

    target.mPortNameTV = Utils.findRequiredViewAsType(source, R.id.port_name_tv, "field 'mPortNameTV'", TextView.class);
    target.mCountryNameTV = Utils.findRequiredViewAsType(source, R.id.country_name_tv, "field 'mCountryNameTV'", TextView.class);
    // The flag image is found under the vessel_iv id, so the port row layout must use that id for
    // its flag view.
    target.mCountryFlagTV = Utils.findRequiredViewAsType(source, R.id.vessel_iv, "field 'mCountryFlagTV'", ImageView.class);
    target.mCheckIV = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'mCheckIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    PortListingAdapter.PortListViewHolder target = this.target;
    // Clearing target before the fields means a repeated unbind fails here rather than nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPortNameTV = null;
    target.mCountryNameTV = null;
    target.mCountryFlagTV = null;
    target.mCheckIV = null;
  }
}
