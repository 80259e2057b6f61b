/*
 * Connects a TripItemViewHolder to the views of one inflated trip row. The constructor finds each
 * view by id in source, casts it to the field's type and stores it on the holder, then hooks the
 * interest button's clicks to onIamInterestedClicked. unbind reverses this by clearing every field
 * and the click listener, and it may run only once per binding.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoTextView;

public class TripsSearchAdapter$TripItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the binding as cleared.
   */
  private TripsSearchAdapter.TripItemViewHolder target;

  /**
   * Kept apart from the holder's interestedButton field so that unbind can still reach the view to
   * remove its listener after the holder's fields are nulled.
   */
  private View interestedButtonView;

  @UiThread
  public TripsSearchAdapter$TripItemViewHolder_ViewBinding(final TripsSearchAdapter.TripItemViewHolder target,
      View source) {
    this.target = target;

    // Reused only for the interest button, which needs both a field and a listener.
    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.arrowIV = Utils.findRequiredViewAsType(source, R.id.port_path_arrow, "field 'arrowIV'", ImageView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.trip_list_status, "field 'statusTV'", RobotoTextView.class);
    target.imageIV = Utils.findRequiredViewAsType(source, R.id.trip_list_vessel_iv, "field 'imageIV'", ImageView.class);
    target.vesselNameTV = Utils.findRequiredViewAsType(source, R.id.trip_list_vessel_name, "field 'vesselNameTV'", RobotoTextView.class);
    target.vesselCapacityTV = Utils.findRequiredViewAsType(source, R.id.trip_list_vessel_capacity, "field 'vesselCapacityTV'", RobotoTextView.class);
    target.vesselRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'vesselRatingBar'", RatingBar.class);
    target.vesselCapacityPB = Utils.findRequiredViewAsType(source, R.id.trip_status_progress_bar, "field 'vesselCapacityPB'", ProgressBar.class);
    target.vesselFilledTV = Utils.findRequiredViewAsType(source, R.id.trip_list_filled_value, "field 'vesselFilledTV'", RobotoTextView.class);
    target.pricePerTonTV = Utils.findRequiredViewAsType(source, R.id.price_per_ton, "field 'pricePerTonTV'", RobotoTextView.class);
    target.tripFromPortNameTV = Utils.findRequiredViewAsType(source, R.id.source_port_value, "field 'tripFromPortNameTV'", RobotoTextView.class);
    target.tripFromPortDateTV = Utils.findRequiredViewAsType(source, R.id.pickup_date_value, "field 'tripFromPortDateTV'", RobotoTextView.class);
    target.tripToPortNameTV = Utils.findRequiredViewAsType(source, R.id.destination_port_value, "field 'tripToPortNameTV'", RobotoTextView.class);
    target.tripToPortDateTV = Utils.findRequiredViewAsType(source, R.id.drop_off_date_value, "field 'tripToPortDateTV'", RobotoTextView.class);
    target.initialDatelabel = Utils.findRequiredViewAsType(source, R.id.pickup_date_label, "field 'initialDatelabel'", RobotoTextView.class);
    target.finalDateLabel = Utils.findRequiredViewAsType(source, R.id.drop_off_date_label, "field 'finalDateLabel'", RobotoTextView.class);
    target.negotiateCount = Utils.findRequiredViewAsType(source, R.id.negotiate_count, "field 'negotiateCount'", RobotoTextView.class);
    target.bottomGroup = Utils.findRequiredViewAsType(source, R.id.group_bottom, "field 'bottomGroup'", Group.class);
    // Found first as a plain View and cast separately, because the same view also gets the click
    // listener below.
    view = Utils.findRequiredView(source, R.id.iam_interested_bt, "field 'interestedButton' and method 'onIamInterestedClicked'");
    target.interestedButton = Utils.castView(view, R.id.iam_interested_bt, "field 'interestedButton'", RobotoButton.class);
    interestedButtonView = view;
    // The debouncing listener collapses rapid repeat taps, so one press does not run the holder's
    // handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIamInterestedClicked();
      }
    });
    // The separator is kept as a plain View, so no cast is needed.
    target.separator = Utils.findRequiredView(source, R.id.date_separator, "field 'separator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared, so a second unbind
    // finds null and throws.
    TripsSearchAdapter.TripItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrowIV = null;
    target.statusTV = null;
    target.imageIV = null;
    target.vesselNameTV = null;
    target.vesselCapacityTV = null;
    target.vesselRatingBar = null;
    target.vesselCapacityPB = null;
    target.vesselFilledTV = null;
    target.pricePerTonTV = null;
    target.tripFromPortNameTV = null;
    target.tripFromPortDateTV = null;
    target.tripToPortNameTV = null;
    target.tripToPortDateTV = null;
    target.initialDatelabel = null;
    target.finalDateLabel = null;
    target.negotiateCount = null;
    target.bottomGroup = null;
    target.interestedButton = null;
    target.separator = null;

    // Removing the listener stops the button from calling back into the holder once it is unbound.
    interestedButtonView.setOnClickListener(null);
    interestedButtonView = null;
  }
}
