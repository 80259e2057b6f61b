/*
 * Finds the ten views of a recent shipment search row in its inflated layout and stores each in
 * the matching CargoItemViewHolder field. unbind clears them all again. Eight are RobotoTextView,
 * plus one ConstraintLayout container and one ImageView check mark. Each quoted field name is used
 * only in the error raised when a view is missing or has the wrong type.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

public class RecentSearchesAdapter$CargoItemViewHolder_ViewBinding implements Unbinder {
    private RecentSearchesAdapter.CargoItemViewHolder target;

    /**
     * A failed lookup throws before the later fields are assigned, so construction does not
     * complete.
     */
    public RecentSearchesAdapter$CargoItemViewHolder_ViewBinding(RecentSearchesAdapter.CargoItemViewHolder target, View source) {
        this.target = target;

        target.sourcePortTV = Utils.findRequiredViewAsType(source, R.id.source_port_tv, "field 'sourcePortTV'", RobotoTextView.class);
        // The country_code and destination_country_code views are filled with each port's country
        // name by the adapter, not a code.
        target.countryCodeTV = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCodeTV'", RobotoTextView.class);
        target.destinationPortTV = Utils.findRequiredViewAsType(source, R.id.destination_port_tv, "field 'destinationPortTV'", RobotoTextView.class);
        target.destinationCountryCodeTV = Utils.findRequiredViewAsType(source, R.id.destination_country_code, "field 'destinationCountryCodeTV'", RobotoTextView.class);
        target.pickupDateTV = Utils.findRequiredViewAsType(source, R.id.pickup_date_value, "field 'pickupDateTV'", RobotoTextView.class);
        target.dropOffDateTV = Utils.findRequiredViewAsType(source, R.id.drop_off_date_value, "field 'dropOffDateTV'", RobotoTextView.class);
        // The label and the value are separate views. The label text is set at bind time, and the
        // value is formatted by the adapter.
        target.weightTitleTV = Utils.findRequiredViewAsType(source, R.id.weight_label, "field 'weightTitleTV'", RobotoTextView.class);
        target.weightValueTV = Utils.findRequiredViewAsType(source, R.id.weight_value, "field 'weightValueTV'", RobotoTextView.class);
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", ConstraintLayout.class);
        target.checkMark = Utils.findRequiredViewAsType(source, R.id.check_mark, "field 'checkMark'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copying target and then nulling the field means a second unbind throws
        // IllegalStateException instead of clearing an already cleared holder.
        RecentSearchesAdapter.CargoItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views.
        target.sourcePortTV = null;
        target.countryCodeTV = null;
        target.destinationPortTV = null;
        target.destinationCountryCodeTV = null;
        target.pickupDateTV = null;
        target.dropOffDateTV = null;
        target.weightTitleTV = null;
        target.weightValueTV = null;
        target.mainContainer = null;
        target.checkMark = null;
    }
}
