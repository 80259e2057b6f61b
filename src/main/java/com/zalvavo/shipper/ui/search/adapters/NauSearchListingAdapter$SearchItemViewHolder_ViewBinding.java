/*
 * Looks up the fourteen views a search result row needs, each by id, and assigns them with their
 * expected types to the row holder's fields. unbind later nulls the same fields. Every lookup is
 * required, so the constructor fails if the row layout lacks an id or holds a view of another type
 * there. unbind works only once: it clears target first, so a repeated call throws instead of
 * touching released views.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.ColorRatingBar;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoTextView;
import com.rd.PageIndicatorView;

import butterknife.internal.Utils;

public class NauSearchListingAdapter$SearchItemViewHolder_ViewBinding implements Unbinder {
  private NauSearchListingAdapter.SearchItemViewHolder target;

  public NauSearchListingAdapter$SearchItemViewHolder_ViewBinding(
      NauSearchListingAdapter.SearchItemViewHolder target, View source) {
    this.target = target;

    // No click listeners are attached here. The holder wires its image click and long click in its
    // own constructor, which relies on this binding having filled vesselIV first.
    target.vesselIV = Utils.findRequiredViewAsType(source, R.id.vessel_iv, "field 'vesselIV'", ImageView.class);
    target.vesselNameTV = Utils.findRequiredViewAsType(source, R.id.vessel_name_tv, "field 'vesselNameTV'", RobotoTextView.class);
    target.vesselRatingBar = Utils.findRequiredViewAsType(source, R.id.vessel_rating_bar, "field 'vesselRatingBar'", ColorRatingBar.class);
    target.vesselStatus = Utils.findRequiredViewAsType(source, R.id.vessel_status, "field 'vesselStatus'", RobotoTextView.class);
    target.vesselCapacity = Utils.findRequiredViewAsType(source, R.id.vessel_capacity, "field 'vesselCapacity'", RobotoTextView.class);
    target.vesselFilledCapacity = Utils.findRequiredViewAsType(source, R.id.vessel_filled_capacity, "field 'vesselFilledCapacity'", RobotoTextView.class);
    target.sourcePortTV = Utils.findRequiredViewAsType(source, R.id.source_port_tv, "field 'sourcePortTV'", RobotoTextView.class);
    target.destinationPortTV = Utils.findRequiredViewAsType(source, R.id.destination_port_tv, "field 'destinationPortTV'", RobotoTextView.class);
    target.datesTV = Utils.findRequiredViewAsType(source, R.id.dates_tv, "field 'datesTV'", RobotoTextView.class);
    target.charteringTV = Utils.findRequiredViewAsType(source, R.id.chartering_tv, "field 'charteringTV'", RobotoTextView.class);
    target.interestedBT = Utils.findRequiredViewAsType(source, R.id.iam_interested_bt, "field 'interestedBT'", RobotoButton.class);
    // The blurring_view id must be an ImageView in the row layout, because the adapter toggles it
    // as an overlay when results are blurred.
    target.blurView = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'blurView'", ImageView.class);
    target.vesselRateTV = Utils.findRequiredViewAsType(source, R.id.vessel_rate_tv, "field 'vesselRateTV'", RobotoTextView.class);
    // The adapter hides this dot indicator or sets its count for each row, so the layout must
    // contain it even when it stays hidden.
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", PageIndicatorView.class);
  }

  @Override
  public void unbind() {
    NauSearchListingAdapter.SearchItemViewHolder target = this.target;
    // Reading target into a local first lets the method fail fast on a second call before it
    // writes anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's hold on the row's views; the adapter must not bind
    // this holder again after this point.
    target.vesselIV = null;
    target.vesselNameTV = null;
    target.vesselRatingBar = null;
    target.vesselStatus = null;
    target.vesselCapacity = null;
    target.vesselFilledCapacity = null;
    target.sourcePortTV = null;
    target.destinationPortTV = null;
    target.datesTV = null;
    target.charteringTV = null;
    target.interestedBT = null;
    target.blurView = null;
    target.vesselRateTV = null;
    target.dotsIndicator = null;
  }
}
