/*
 * Looks up the three views of a port row in its inflated layout and stores them in a
 * PortSearchlistViewHolder's fields, then clears them again on unbind. The constructor fills every
 * field at once, and unbind may run only once after it.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;

public class PortSearchAdapter$PortSearchlistViewHolder_ViewBinding implements Unbinder {
    private PortSearchAdapter.PortSearchlistViewHolder target;

    /**
     * Each lookup fails if source has no view with that id or the view has another type, and the
     * quoted field name goes into that error. countryIv takes the view with id vessel_iv.
     */
    public PortSearchAdapter$PortSearchlistViewHolder_ViewBinding(PortSearchAdapter.PortSearchlistViewHolder target, View source) {
        this.target = target;

        target.countryIv = Utils.findRequiredViewAsType(source, R.id.vessel_iv, "field 'countryIv'", ImageView.class);
        target.portNameTv = Utils.findRequiredViewAsType(source, R.id.port_name_tv, "field 'portNameTv'", TextView.class);
        target.countryNameTv = Utils.findRequiredViewAsType(source, R.id.country_name_tv, "field 'countryNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled first, so a second unbind finds
        // null and throws.
        PortSearchAdapter.PortSearchlistViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countryIv = null;
        target.portNameTv = null;
        target.countryNameTv = null;
    }
}
