/*
 * Wires the five views of one search result item into a SearchItemViewHolder and clears them
 * again. The constructor looks up each view by id in the source view and fails if one is missing
 * or has the wrong type. unbind nulls the same fields, and the stored target reference is the only
 * state between the two calls.
 */
package com.zalvavo.shipper.ui.search.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.Utils;

public class NauSearchResultsActivity$SearchItemViewHolder_ViewBinding implements Unbinder {
    private NauSearchResultsActivity.SearchItemViewHolder target;

    public NauSearchResultsActivity$SearchItemViewHolder_ViewBinding(NauSearchResultsActivity.SearchItemViewHolder target, View source) {
        this.target = target;

        target.searchMapItem = Utils.findRequiredViewAsType(source, R.id.search_map_item_view, "field 'searchMapItem'", ConstraintLayout.class);
        target.tripRateTV = Utils.findRequiredViewAsType(source, R.id.tv_trip_rate_value, "field 'tripRateTV'", TextView.class);
        target.vesselCapacityPB = Utils.findRequiredViewAsType(source, R.id.vessel_capacity_progress_bar, "field 'vesselCapacityPB'", ProgressBar.class);
        target.vesselRatingBar = Utils.findRequiredViewAsType(source, R.id.vessel_rate_rating_bar, "field 'vesselRatingBar'", RatingBar.class);
        target.vesselCapacityTV = Utils.findRequiredViewAsType(source, R.id.tv_vessel_capacity_value, "field 'vesselCapacityTV'", TextView.class);
    }

    @Override
    public void unbind() {
        NauSearchResultsActivity.SearchItemViewHolder target = this.target;
        // A second unbind finds the target already null and throws, so each binding can be
        // released only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchMapItem = null;
        target.tripRateTV = null;
        target.vesselCapacityPB = null;
        target.vesselRatingBar = null;
        target.vesselCapacityTV = null;
    }
}
