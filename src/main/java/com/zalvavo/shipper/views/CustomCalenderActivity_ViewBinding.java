/*
 * Binds CustomCalenderActivity's calendar layout, date texts, range texts and checkbox images to
 * views found by id under the given root, and clears those fields again in unbind. Every lookup is
 * required, so a layout missing any of these ids fails in the constructor with the field name in
 * the message. No listeners are attached, so unbind only nulls the fields and the stored target.
 */
package com.zalvavo.shipper.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.CustomCalenderLayout;

public class CustomCalenderActivity_ViewBinding implements Unbinder {
    private CustomCalenderActivity target;

    /**
     * The source view must already contain the activity's content layout, since every field is
     * read from it.
     */
    public CustomCalenderActivity_ViewBinding(CustomCalenderActivity target, View source) {
        this.target = target;

        target.mCustomCalenderLayout = Utils.findRequiredViewAsType(source, R.id.custom_calender_rv, "field 'mCustomCalenderLayout'", CustomCalenderLayout.class);
        target.mAvailableRangeTV = Utils.findRequiredViewAsType(source, R.id.source_available_date_range_tv, "field 'mAvailableRangeTV'", TextView.class);
        target.mDepartureRangeTV = Utils.findRequiredViewAsType(source, R.id.source_departure_date_range_tv, "field 'mDepartureRangeTV'", TextView.class);
        target.mAvailableDateTV = Utils.findRequiredViewAsType(source, R.id.source_available_date_value_tv, "field 'mAvailableDateTV'", TextView.class);
        target.mDepartureDateTV = Utils.findRequiredViewAsType(source, R.id.source_departure_date_value_tv, "field 'mDepartureDateTV'", TextView.class);
        target.mArrivalDateTV = Utils.findRequiredViewAsType(source, R.id.destination_arrival_date_value_tv, "field 'mArrivalDateTV'", TextView.class);
        target.mAvailableDateCB = Utils.findRequiredViewAsType(source, R.id.available_date_cb, "field 'mAvailableDateCB'", ImageView.class);
        target.mDepartureDateCB = Utils.findRequiredViewAsType(source, R.id.departure_date_cb, "field 'mDepartureDateCB'", ImageView.class);
        target.mArrivalDateCB = Utils.findRequiredViewAsType(source, R.id.arrival_date_cb, "field 'mArrivalDateCB'", ImageView.class);

    }

    @Override
    public void unbind() {
        CustomCalenderActivity target = this.target;
        // target becomes null after the first call, which is how a repeated unbind is detected and
        // rejected with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field lets the activity drop its references to views that belong to
        // the released layout.
        target.mCustomCalenderLayout = null;
        target.mAvailableRangeTV = null;
        target.mDepartureRangeTV = null;
        target.mAvailableDateTV = null;
        target.mDepartureDateTV = null;
        target.mArrivalDateTV = null;
        target.mAvailableDateCB = null;
        target.mDepartureDateCB = null;
        target.mArrivalDateCB = null;

    }
}
