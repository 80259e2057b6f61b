/*
 * Connects SuggestedTripsActivity's emptyView and mSuggestedTripsRV fields to the views with ids
 * empty_text and trips_rv under the given root. Each lookup fails, naming the quoted field, if the
 * view is missing or has another type. unbind clears both fields and may run only once.
 */
package com.zalvavo.shipper.ui.search.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.Utils;

public class SuggestedTripsActivity_ViewBinding implements Unbinder {
    private SuggestedTripsActivity target;

    public SuggestedTripsActivity_ViewBinding(SuggestedTripsActivity target, View source) {
        this.target = target;

        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyView'", TextView.class);
        target.mSuggestedTripsRV = Utils.findRequiredViewAsType(source, R.id.trips_rv, "field 'mSuggestedTripsRV'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SuggestedTripsActivity target = this.target;
        // target doubles as the bound flag, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;
        target.mSuggestedTripsRV = null;
    }
}
