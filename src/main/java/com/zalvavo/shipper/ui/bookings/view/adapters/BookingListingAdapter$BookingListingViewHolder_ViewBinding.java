/*
 * Binds each view field of the booking list row holder to its view in an inflated row, and clears
 * those fields again later. The constructor looks up every view id under `source` and stores the
 * typed view on `target`, so the holder's fields are usable as soon as construction returns.
 * `unbind` drops every reference and the binding forgets its holder. Calls must come in the order
 * construct, then `unbind` at most once, since a second `unbind` finds no holder and throws.
 */
package com.zalvavo.shipper.ui.bookings.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.ColorRatingBar;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

public class BookingListingAdapter$BookingListingViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set in the constructor and reset to null by
   * `unbind`, and that null is what marks the binding as already cleared.
   */
  private BookingListingAdapter.BookingListingViewHolder target;

  public BookingListingAdapter$BookingListingViewHolder_ViewBinding(
      BookingListingAdapter.BookingListingViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the tree under `source` for the id and casts the view to the given
    // class, failing if the view is absent or of another type; the quoted field name is used only
    // in that failure message.
    target.mVesselImageIV = Utils.findRequiredViewAsType(source, R.id.vessel_iv, "field 'mVesselImageIV'", ImageView.class);
    target.mPickUpDaysTV = Utils.findRequiredViewAsType(source, R.id.no_of_days, "field 'mPickUpDaysTV'", RobotoTextView.class);
    target.mVesselnameTV = Utils.findRequiredViewAsType(source, R.id.trip_list_vessel_name, "field 'mVesselnameTV'", TextView.class);
    target.mVesselCapacityTV = Utils.findRequiredViewAsType(source, R.id.trip_list_vessel_capacity, "field 'mVesselCapacityTV'", TextView.class);
    target.mVesselRB = Utils.findRequiredViewAsType(source, R.id.vessel_rating_bar, "field 'mVesselRB'", ColorRatingBar.class);
    target.mCargoImageIV = Utils.findRequiredViewAsType(source, R.id.cargo_image_iv, "field 'mCargoImageIV'", ImageView.class);
    target.circleCargoImageIv = Utils.findRequiredViewAsType(source, R.id.circle_cargo_image_iv, "field 'circleCargoImageIv'", ImageView.class);
    target.mCargoName = Utils.findRequiredViewAsType(source, R.id.cargo_name_tv, "field 'mCargoName'", TextView.class);
    target.mCargotTypeLabelTV = Utils.findRequiredViewAsType(source, R.id.cargo_type_label_tv, "field 'mCargotTypeLabelTV'", TextView.class);
    target.mCargoSizeTV = Utils.findRequiredViewAsType(source, R.id.cargo_type_size_value_tv, "field 'mCargoSizeTV'", TextView.class);
    target.mCargoWeightTV = Utils.findRequiredViewAsType(source, R.id.weight_value_tv, "field 'mCargoWeightTV'", TextView.class);
    target.mSourcePortTV = Utils.findRequiredViewAsType(source, R.id.source_port_value, "field 'mSourcePortTV'", TextView.class);
    target.mDestnationPortTV = Utils.findRequiredViewAsType(source, R.id.destination_port_value, "field 'mDestnationPortTV'", TextView.class);
    target.mArrowIV = Utils.findRequiredViewAsType(source, R.id.port_path_arrow, "field 'mArrowIV'", ImageView.class);
    target.mPickUpDateTV = Utils.findRequiredViewAsType(source, R.id.pickup_date_value, "field 'mPickUpDateTV'", TextView.class);
    target.mDropOffDateLabel = Utils.findRequiredViewAsType(source, R.id.drop_off_date_label, "field 'mDropOffDateLabel'", TextView.class);
    target.mDropOffDateTV = Utils.findRequiredViewAsType(source, R.id.drop_off_date_value, "field 'mDropOffDateTV'", TextView.class);
    target.mMyQuotePriceTV = Utils.findRequiredViewAsType(source, R.id.my_qoutes_per_ton_value, "field 'mMyQuotePriceTV'", TextView.class);
    target.mShipperQuotePriceTV = Utils.findRequiredViewAsType(source, R.id.shipper_qoutes_per_ton_value, "field 'mShipperQuotePriceTV'", TextView.class);
    // These two fields are ConstraintLayout `Group`s, so a single visibility change on either one
    // shows or hides every view the group references.
    target.mCargoGP = Utils.findRequiredViewAsType(source, R.id.cargo_group, "field 'mCargoGP'", Group.class);
    target.mVesselCapacityGP = Utils.findRequiredViewAsType(source, R.id.vessel_capacity_group, "field 'mVesselCapacityGP'", Group.class);
    target.mVesselCapacityRangeTV = Utils.findRequiredViewAsType(source, R.id.vessel_capacity_value_tv, "field 'mVesselCapacityRangeTV'", TextView.class);
    target.mCharteringLabelTV = Utils.findRequiredViewAsType(source, R.id.chartering_label, "field 'mCharteringLabelTV'", TextView.class);
    target.mMainContainerCL = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainerCL'", ConstraintLayout.class);
    target.filledValue = Utils.findRequiredViewAsType(source, R.id.booking_filled_value, "field 'filledValue'", TextView.class);
    target.capacityPB = Utils.findRequiredViewAsType(source, R.id.booking_progress_bar, "field 'capacityPB'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local first so its fields can still be cleared after `this.target`
    // has been reset.
    BookingListingAdapter.BookingListingViewHolder target = this.target;
    // A second `unbind` call lands here because the first one left `target` null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released while the holder object itself stays alive.
    target.mVesselImageIV = null;
    target.mPickUpDaysTV = null;
    target.mVesselnameTV = null;
    target.mVesselCapacityTV = null;
    target.mVesselRB = null;
    target.mCargoImageIV = null;
    target.circleCargoImageIv = null;
    target.mCargoName = null;
    target.mCargotTypeLabelTV = null;
    target.mCargoSizeTV = null;
    target.mCargoWeightTV = null;
    target.mSourcePortTV = null;
    target.mDestnationPortTV = null;
    target.mArrowIV = null;
    target.mPickUpDateTV = null;
    target.mDropOffDateLabel = null;
    target.mDropOffDateTV = null;
    target.mMyQuotePriceTV = null;
    target.mShipperQuotePriceTV = null;
    target.mCargoGP = null;
    target.mVesselCapacityGP = null;
    target.mVesselCapacityRangeTV = null;
    target.mCharteringLabelTV = null;
    target.mMainContainerCL = null;
    target.filledValue = null;
    target.capacityPB = null;
  }
}
