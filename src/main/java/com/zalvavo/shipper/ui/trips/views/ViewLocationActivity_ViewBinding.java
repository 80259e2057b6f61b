/*
 * Assigns ViewLocationActivity's three text-view fields from the inflated layout by id and nulls
 * them again on unbind. No click listeners are involved.
 */
package com.zalvavo.shipper.ui.trips.views;

import android.view.View;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

public class ViewLocationActivity_ViewBinding implements Unbinder {
    private ViewLocationActivity target;

    /**
     * Each lookup throws if the id is absent or the view is not a RobotoTextView. The ids differ
     * from the field names: location_title feeds sharedTimeTv and location_message_tyv feeds
     * addressTv.
     */
    public ViewLocationActivity_ViewBinding(ViewLocationActivity target, View source) {
        this.target = target;

        target.sharedTimeTv = Utils.findRequiredViewAsType(source, R.id.location_title, "field 'sharedTimeTv'", RobotoTextView.class);
        target.location_tv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'location_tv'", RobotoTextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.location_message_tyv, "field 'addressTv'", RobotoTextView.class);
    }

    @Override
    public void unbind() {
        ViewLocationActivity target = this.target;
        // A second unbind throws here instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.sharedTimeTv = null;
        target.location_tv = null;
        target.addressTv = null;
    }
}
