/*
 * Binds the title row holder's single text view by id when constructed, and unbind releases it;
 * unbind may run only once, since the cleared target makes a later call throw.
 */
package com.zalvavo.shipper.ui.auth.view.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

public class SelectCountryAdapter$TitleViewHolder_ViewBinding implements Unbinder {

    private SelectCountryAdapter.TitleViewHolder target;

    public SelectCountryAdapter$TitleViewHolder_ViewBinding(SelectCountryAdapter.TitleViewHolder target, View source) {
        this.target = target;

        // A view missing from the row layout, or of another type, fails here at construction.
        target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTV'", RobotoTextView.class);
    }

    @Override
    public void unbind() {
        SelectCountryAdapter.TitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTV = null;
    }
}
