/*
 * Fills SearchItemViewHolder's fields from a result-card layout and clears them on unbind. Most
 * views are fetched with a class check and stored straight into the holder. Three are plain Views
 * with no type check, because the adapter only changes their selection or visibility. The
 * adapter's bindSearchItem then writes trip data into these fields. unbind nulls them all and
 * refuses a second call.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.BlurringView;
import com.solvavex.core.views.ColorRatingBar;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

public class SearchListingAdapter$SearchItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind; unbind uses null to detect an earlier
     * call.
     */
    private SearchListingAdapter.SearchItemViewHolder target;

    public SearchListingAdapter$SearchItemViewHolder_ViewBinding(SearchListingAdapter.SearchItemViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another class, naming the field in the error
        // message.
        target.tripStatusProgressBar = Utils.findRequiredViewAsType(source, R.id.trip_status_progress_bar, "field 'tripStatusProgressBar'", ProgressBar.class);
        // Plain View lookups skip the cast; the adapter only calls setSelected and setVisibility
        // on these.
        target.shadowContainer = Utils.findRequiredView(source, R.id.shadow_container, "field 'shadowContainer'");
        target.checkMark = Utils.findRequiredView(source, R.id.check_mark, "field 'checkMark'");
        target.vesselName = Utils.findRequiredViewAsType(source, R.id.vessel_name, "field 'vesselName'", RobotoTextView.class);
        target.plannedDepartureDate = Utils.findRequiredViewAsType(source, R.id.planned_departure_date, "field 'plannedDepartureDate'", RobotoTextView.class);
        target.list_filled_value = Utils.findRequiredViewAsType(source, R.id.trip_list_filled_value, "field 'list_filled_value'", RobotoTextView.class);
        target.pickUpDays = Utils.findRequiredViewAsType(source, R.id.pick_up_days, "field 'pickUpDays'", RobotoTextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", ColorRatingBar.class);
        target.capacity = Utils.findRequiredViewAsType(source, R.id.capacity, "field 'capacity'", RobotoTextView.class);
        target.pricePerTon = Utils.findRequiredViewAsType(source, R.id.price_per_ton, "field 'pricePerTon'", RobotoTextView.class);
        // bindSearchItem later hands searchListIv to this view as the view to blur.
        target.blurView = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'blurView'", BlurringView.class);
        target.negotiateCount = Utils.findRequiredViewAsType(source, R.id.negotiate_count, "field 'negotiateCount'", RobotoTextView.class);
        // Typed as Button here; the adapter disables it and changes its colour through
        // applyInterestedStyle.
        target.interestedButton = Utils.findRequiredViewAsType(source, R.id.iam_interested_bt, "field 'interestedButton'", Button.class);
        target.searchListIv = Utils.findRequiredViewAsType(source, R.id.search_list_iv, "field 'searchListIv'", ImageView.class);
        target.signUpContinue = Utils.findRequiredViewAsType(source, R.id.sign_up_continue, "field 'signUpContinue'", RobotoTextView.class);
        target.pickupDateLabel = Utils.findRequiredViewAsType(source, R.id.pickup_date_label, "field 'pickupDateLabel'", RobotoTextView.class);
        target.dropOffDateLabel = Utils.findRequiredViewAsType(source, R.id.drop_off_date_label, "field 'dropOffDateLabel'", RobotoTextView.class);
        target.plannedArrivalDateTv = Utils.findRequiredViewAsType(source, R.id.planned_arrival_date_tv, "field 'plannedArrivalDateTv'", RobotoTextView.class);
        target.dateSeparator = Utils.findRequiredView(source, R.id.date_separator, "field 'dateSeparator'");
    }

    @Override
    public void unbind() {
        SearchListingAdapter.SearchItemViewHolder target = this.target;
        // Guards against double unbind; without it the second call would null fields a rebound
        // holder may be using.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the holder's references to this card's views.
        target.tripStatusProgressBar = null;
        target.shadowContainer = null;
        target.checkMark = null;
        target.vesselName = null;
        target.plannedDepartureDate = null;
        target.list_filled_value = null;
        target.pickUpDays = null;
        target.ratingBar = null;
        target.capacity = null;
        target.pricePerTon = null;
        target.blurView = null;
        target.negotiateCount = null;
        target.interestedButton = null;
        target.searchListIv = null;
        target.signUpContinue = null;
        target.pickupDateLabel = null;
        target.dropOffDateLabel = null;
        target.plannedArrivalDateTv = null;
        target.dateSeparator = null;
    }
}
