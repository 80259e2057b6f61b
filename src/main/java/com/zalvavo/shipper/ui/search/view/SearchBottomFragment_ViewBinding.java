/*
 * Binds SearchBottomFragment's seven @BindView fields from its root view and wires the three
 * clickable views to the fragment's @OnClick methods; unbind reverses both.
 */
package com.zalvavo.shipper.ui.search.view;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchBottomFragment_ViewBinding implements Unbinder {
  private SearchBottomFragment target;

  /**
   * The clickable views are kept here as well as in the fragment, so unbind can drop their
   * listeners after the fragment's fields are nulled.
   */
  private View viewAllUpcomingBookingsView;

  private View viewAllSuggestedTripsView;

  private View closeButtonView;

  public SearchBottomFragment_ViewBinding(final SearchBottomFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or of the wrong type, naming the field, and for
    // clickable views the method, in the message.
    target.mUpcomingTripsCL = Utils.findRequiredViewAsType(source, R.id.upcoming_trips_container, "field 'mUpcomingTripsCL'", ConstraintLayout.class);
    target.mSuggestedTripsCL = Utils.findRequiredViewAsType(source, R.id.suggest_cargo_container, "field 'mSuggestedTripsCL'", ConstraintLayout.class);
    target.mUpcomingTripsRV = Utils.findRequiredViewAsType(source, R.id.upcoming_bookings_rv, "field 'mUpcomingTripsRV'", RecyclerView.class);
    target.mSuggestedTripsRV = Utils.findRequiredViewAsType(source, R.id.suggested_trips_rv, "field 'mSuggestedTripsRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_all_upcoming_bookings, "field 'viewAllUpcomingBookings' and method 'onViewAllUpcomingClicked'");
    target.viewAllUpcomingBookings = view;
    viewAllUpcomingBookingsView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished with the
    // current one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAllUpcomingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_all_suggested_trips, "field 'viewAllSuggestedTrips' and method 'onViewAllSuggestedClicked'");
    target.viewAllSuggestedTrips = view;
    viewAllSuggestedTripsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAllSuggestedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'onCloseClicked'");
    target.closeButton = view;
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchBottomFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUpcomingTripsCL = null;
    target.mSuggestedTripsCL = null;
    target.mUpcomingTripsRV = null;
    target.mSuggestedTripsRV = null;
    target.viewAllUpcomingBookings = null;
    target.viewAllSuggestedTrips = null;
    target.closeButton = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    viewAllUpcomingBookingsView.setOnClickListener(null);
    viewAllUpcomingBookingsView = null;
    viewAllSuggestedTripsView.setOnClickListener(null);
    viewAllSuggestedTripsView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
