/*
 * Binds the search results screen's views onto NauSearchResultsActivity by id: five row groups, a
 * horizontal scroller, grid and list layouts with their empty and initial states, vessel detail
 * widgets and a fragment container. Both create-trip buttons, the list one and the grid one, are
 * bound as fields and also routed to onPostNauClick through debouncing listeners. Every lookup is
 * required, so a layout lacking any of these ids fails during construction, and unbind clears
 * everything exactly once.
 */
package com.zalvavo.shipper.ui.search.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.ColorRatingBar;
import com.solvavex.core.views.RobotoTextView;
import com.rd.PageIndicatorView;

public class NauSearchResultsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the bindings as gone.
   */
  private NauSearchResultsActivity target;

  /**
   * The raw button views are kept apart from the typed fields so unbind can still remove their
   * listeners after the fields are nulled.
   */
  private View createTripButtonListView;

  private View createTripButtonGridView;

  /**
   * Each findRequiredView call throws IllegalStateException naming the field or method when the id
   * is missing, and findRequiredViewAsType also rejects a view of the wrong class.
   */
  public NauSearchResultsActivity_ViewBinding(final NauSearchResultsActivity target, View source) {
    this.target = target;

    View view;
    // The five row containers are typed only as ViewGroup, so the layout may use any ViewGroup
    // subclass for them.
    target.row1LL = Utils.findRequiredViewAsType(source, R.id.row1LL, "field 'row1LL'", ViewGroup.class);
    target.row2LL = Utils.findRequiredViewAsType(source, R.id.row2LL, "field 'row2LL'", ViewGroup.class);
    target.row3LL = Utils.findRequiredViewAsType(source, R.id.row3LL, "field 'row3LL'", ViewGroup.class);
    target.row4LL = Utils.findRequiredViewAsType(source, R.id.row4LL, "field 'row4LL'", ViewGroup.class);
    target.row5LL = Utils.findRequiredViewAsType(source, R.id.row5LL, "field 'row5LL'", ViewGroup.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.scrollview_child_ll = Utils.findRequiredViewAsType(source, R.id.scrollview_child_ll, "field 'scrollview_child_ll'", LinearLayout.class);
    // Several ids differ from the field names: grid_view_cl feeds searchResultsGridViewCL,
    // nau_search_results_rv feeds searchResultsRV and vessel_route_tv feeds tripRouteTV.
    target.searchResultsGridViewCL = Utils.findRequiredViewAsType(source, R.id.grid_view_cl, "field 'searchResultsGridViewCL'", ConstraintLayout.class);
    target.searchResultsRV = Utils.findRequiredViewAsType(source, R.id.nau_search_results_rv, "field 'searchResultsRV'", RecyclerView.class);
    target.searchResultsListViewCL = Utils.findRequiredViewAsType(source, R.id.nau_search_results_list_cl, "field 'searchResultsListViewCL'", ConstraintLayout.class);
    target.searchResultsListEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_nau_search_results_list_empty, "field 'searchResultsListEmptyView'", ConstraintLayout.class);
    target.tripRouteTV = Utils.findRequiredViewAsType(source, R.id.vessel_route_tv, "field 'tripRouteTV'", RobotoTextView.class);
    // This view serves both a field and a click method, so it is found untyped first and the
    // message names both.
    view = Utils.findRequiredView(source, R.id.createTripButtonList, "field 'createTripButtonList' and method 'onPostNauClick'");
    // castView requires a RobotoTextView here; any other class throws IllegalStateException.
    target.createTripButtonList = Utils.castView(view, R.id.createTripButtonList, "field 'createTripButtonList'", RobotoTextView.class);
    createTripButtonListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so onPostNauClick receives either the list button or the
        // grid button.
        target.onPostNauClick(v);
      }
    });
    target.vesselIV = Utils.findRequiredViewAsType(source, R.id.vessel_iv, "field 'vesselIV'", ImageView.class);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", PageIndicatorView.class);
    target.vesselNameTV = Utils.findRequiredViewAsType(source, R.id.vessel_name_tv, "field 'vesselNameTV'", RobotoTextView.class);
    // The blur layer is bound as a plain ImageView from blurring_view.
    target.blurView = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'blurView'", ImageView.class);
    target.vesselRatingBar = Utils.findRequiredViewAsType(source, R.id.vessel_rating_bar, "field 'vesselRatingBar'", ColorRatingBar.class);
    target.vesselStatus = Utils.findRequiredViewAsType(source, R.id.vessel_status, "field 'vesselStatus'", RobotoTextView.class);
    target.vesselRateTV = Utils.findRequiredViewAsType(source, R.id.vessel_rate_tv, "field 'vesselRateTV'", RobotoTextView.class);
    target.vesselCapacity = Utils.findRequiredViewAsType(source, R.id.vessel_capacity, "field 'vesselCapacity'", RobotoTextView.class);
    target.vesselFilledCapacity = Utils.findRequiredViewAsType(source, R.id.vessel_filled_capacity, "field 'vesselFilledCapacity'", RobotoTextView.class);
    target.sourcePortTV = Utils.findRequiredViewAsType(source, R.id.source_port_tv, "field 'sourcePortTV'", RobotoTextView.class);
    target.destinationPortTV = Utils.findRequiredViewAsType(source, R.id.destination_port_tv, "field 'destinationPortTV'", RobotoTextView.class);
    target.datesTV = Utils.findRequiredViewAsType(source, R.id.dates_tv, "field 'datesTV'", RobotoTextView.class);
    target.charteringTV = Utils.findRequiredViewAsType(source, R.id.chartering_tv, "field 'charteringTV'", RobotoTextView.class);
    // Bound from layout_nau_search_results_list, not from nau_search_results_list_cl, which fills
    // searchResultsListViewCL above.
    target.searchResultDetailsView = Utils.findRequiredViewAsType(source, R.id.layout_nau_search_results_list, "field 'searchResultDetailsView'", ConstraintLayout.class);
    target.iamInterestedBT = Utils.findRequiredViewAsType(source, R.id.iam_interested_bt, "field 'iamInterestedBT'", Button.class);
    target.searchResultDetailsInitialView = Utils.findRequiredViewAsType(source, R.id.layout_nau_search_results_initial_view, "field 'searchResultDetailsInitialView'", ConstraintLayout.class);
    target.searchResultDetailsEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_nau_search_results_empty, "field 'searchResultDetailsEmptyView'", ConstraintLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    // The grid button follows the list button's pattern and calls the same handler.
    view = Utils.findRequiredView(source, R.id.createTripButtonGrid, "field 'createTripButtonGrid' and method 'onPostNauClick'");
    target.createTripButtonGrid = Utils.castView(view, R.id.createTripButtonGrid, "field 'createTripButtonGrid'", RobotoTextView.class);
    createTripButtonGridView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPostNauClick(v);
      }
    });
  }

  /**
   * The target is cleared first, so a second call hits the null check and throws instead of
   * nulling the fields twice.
   */
  @Override
  public void unbind() {
    NauSearchResultsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the bound views.
    target.row1LL = null;
    target.row2LL = null;
    target.row3LL = null;
    target.row4LL = null;
    target.row5LL = null;
    target.horizontalScrollView = null;
    target.scrollview_child_ll = null;
    target.searchResultsGridViewCL = null;
    target.searchResultsRV = null;
    target.searchResultsListViewCL = null;
    target.searchResultsListEmptyView = null;
    target.tripRouteTV = null;
    target.createTripButtonList = null;
    target.vesselIV = null;
    target.dotsIndicator = null;
    target.vesselNameTV = null;
    target.blurView = null;
    target.vesselRatingBar = null;
    target.vesselStatus = null;
    target.vesselRateTV = null;
    target.vesselCapacity = null;
    target.vesselFilledCapacity = null;
    target.sourcePortTV = null;
    target.destinationPortTV = null;
    target.datesTV = null;
    target.charteringTV = null;
    target.searchResultDetailsView = null;
    target.iamInterestedBT = null;
    target.searchResultDetailsInitialView = null;
    target.searchResultDetailsEmptyView = null;
    target.fragmentContainer = null;
    target.createTripButtonGrid = null;

    // Listeners are removed through the stored views rather than the activity fields, which are
    // already null at this point.
    createTripButtonListView.setOnClickListener(null);
    createTripButtonListView = null;
    createTripButtonGridView.setOnClickListener(null);
    createTripButtonGridView = null;
  }
}
