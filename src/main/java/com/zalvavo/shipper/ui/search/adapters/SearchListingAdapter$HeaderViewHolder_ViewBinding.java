/*
 * Fills HeaderViewHolder's text and group fields from the header row layout and later clears them
 * again. The constructor looks up each view by id and expected class and assigns it directly into
 * the holder, where the adapter's bindHeader writes into it. unbind nulls every field so the
 * holder stops referencing the row's views, and it must run at most once.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.view.View;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

public class SearchListingAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private SearchListingAdapter.HeaderViewHolder target;

    public SearchListingAdapter$HeaderViewHolder_ViewBinding(SearchListingAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent from the inflated layout or the view is not of
        // the stated class; the quoted text names the field in that error.
        target.sourcePortTv = Utils.findRequiredViewAsType(source, R.id.source_port_tv, "field 'sourcePortTv'", RobotoTextView.class);
        target.countryCodeTv = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCodeTv'", RobotoTextView.class);
        target.pickUpDateTv = Utils.findRequiredViewAsType(source, R.id.pick_up_date, "field 'pickUpDateTv'", RobotoTextView.class);
        target.destinationPortTv = Utils.findRequiredViewAsType(source, R.id.destination_port_tv, "field 'destinationPortTv'", RobotoTextView.class);
        target.dropOffDate = Utils.findRequiredViewAsType(source, R.id.drop_off_date, "field 'dropOffDate'", RobotoTextView.class);
        target.destinationCountryCode = Utils.findRequiredViewAsType(source, R.id.destination_country_code, "field 'destinationCountryCode'", RobotoTextView.class);
        target.totalResultCountTv = Utils.findRequiredViewAsType(source, R.id.total_result_count_tv, "field 'totalResultCountTv'", RobotoTextView.class);
        target.cargoType = Utils.findRequiredViewAsType(source, R.id.cargo_type, "field 'cargoType'", RobotoTextView.class);
        target.packets = Utils.findRequiredViewAsType(source, R.id.packets, "field 'packets'", RobotoTextView.class);
        target.grossWeight = Utils.findRequiredViewAsType(source, R.id.gross_weight, "field 'grossWeight'", RobotoTextView.class);
        target.vesselCapacity = Utils.findRequiredViewAsType(source, R.id.vessel_capacity, "field 'vesselCapacity'", RobotoTextView.class);
        target.capacityValue = Utils.findRequiredViewAsType(source, R.id.capacity_value, "field 'capacityValue'", RobotoTextView.class);
        target.packetsLabel = Utils.findRequiredViewAsType(source, R.id.packets_label, "field 'packetsLabel'", RobotoTextView.class);
        // These three ConstraintLayout groups let bindHeader show or hide whole sets of header
        // views with one call each.
        target.continueSearchGroup = Utils.findRequiredViewAsType(source, R.id.continue_search_group, "field 'continueSearchGroup'", androidx.constraintlayout.widget.Group.class);
        target.destinationGroup = Utils.findRequiredViewAsType(source, R.id.group_destination, "field 'destinationGroup'", androidx.constraintlayout.widget.Group.class);
        target.normalSearchGroup = Utils.findRequiredViewAsType(source, R.id.normal_search_group, "field 'normalSearchGroup'", androidx.constraintlayout.widget.Group.class);
    }

    @Override
    public void unbind() {
        SearchListingAdapter.HeaderViewHolder target = this.target;
        // Throwing here makes a repeated unbind fail loudly instead of nulling fields on a holder
        // that may already be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here, so none of the header's views
        // stay referenced after unbinding.
        target.sourcePortTv = null;
        target.countryCodeTv = null;
        target.pickUpDateTv = null;
        target.destinationPortTv = null;
        target.dropOffDate = null;
        target.destinationCountryCode = null;
        target.totalResultCountTv = null;
        target.cargoType = null;
        target.packets = null;
        target.grossWeight = null;
        target.vesselCapacity = null;
        target.capacityValue = null;
        target.packetsLabel = null;
        target.continueSearchGroup = null;
        target.destinationGroup = null;
        target.normalSearchGroup = null;
    }
}
