/*
 * Binds the country row holder's four views: the constructor finds each required view by id in the
 * row view, casts it to its declared type and stores it in the matching holder field, and unbind
 * later drops the target and sets all four fields to null.
 */
package com.zalvavo.shipper.ui.auth.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

public class SelectCountryAdapter$CountryListViewHolder_ViewBinding implements Unbinder {

    private SelectCountryAdapter.CountryListViewHolder target;

    public SelectCountryAdapter$CountryListViewHolder_ViewBinding(SelectCountryAdapter.CountryListViewHolder target, View source) {
        this.target = target;

        target.mCountryTV = Utils.findRequiredViewAsType(source, R.id.country_tv, "field 'mCountryTV'", RobotoTextView.class);
        target.mSectionTV = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'mSectionTV'", RobotoTextView.class);
        target.mCountryIconIV = Utils.findRequiredViewAsType(source, R.id.country_icon_iv, "field 'mCountryIconIV'", ImageView.class);
        target.mCountryCheckIV = Utils.findRequiredViewAsType(source, R.id.country_check_iv, "field 'mCountryCheckIV'", ImageView.class);
    }

    @Override
    public void unbind() {
        SelectCountryAdapter.CountryListViewHolder target = this.target;
        // Clearing the target first means a second unbind call fails here rather than running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCountryTV = null;
        target.mSectionTV = null;
        target.mCountryIconIV = null;
        target.mCountryCheckIV = null;
    }
}
