/*
 * Looks up a section title row's text view and separator in the inflated layout, assigns them to a
 * TitleViewHolder and nulls them again on unbind.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;

public class PortSearchAdapter$TitleViewHolder_ViewBinding implements Unbinder {
    private PortSearchAdapter.TitleViewHolder target;

    public PortSearchAdapter$TitleViewHolder_ViewBinding(PortSearchAdapter.TitleViewHolder target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // The separator is fetched as a plain View, so only the id's presence is checked, not a
        // type.
        target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    }

    @Override
    public void unbind() {
        // Nulling the field right after copying it makes any second unbind throw.
        PortSearchAdapter.TitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.separator = null;
    }
}
