package com.zalvavo.shipper.ui.auth.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import z0.c_2;

/**
 * Binds the row's name, section, icon and check views by id. This holder has no click binding;
 * clicks are set in its constructor.
 */
public class CountryMultiSelectionAdapter$CountryListViewHolder_ViewBinding implements Unbinder {
  private CountryMultiSelectionAdapter.CountryListViewHolder target;

  public CountryMultiSelectionAdapter$CountryListViewHolder_ViewBinding(
      CountryMultiSelectionAdapter.CountryListViewHolder target, View source) {
    this.target = target;

    target.mCountryTV = c_2.d(source, R.id.country_tv, "field 'mCountryTV'", RobotoTextView.class);
    target.mSectionTV = c_2.d(source, R.id.tv_section, "field 'mSectionTV'", RobotoTextView.class);
    target.mCountryIconIV = c_2.d(source, R.id.country_icon_iv, "field 'mCountryIconIV'", ImageView.class);
    target.mCountryCheckIV = c_2.d(source, R.id.country_check_iv, "field 'mCountryCheckIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    CountryMultiSelectionAdapter.CountryListViewHolder target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row views be released while the holder lives on.
    target.mCountryTV = null;
    target.mSectionTV = null;
    target.mCountryIconIV = null;
    target.mCountryCheckIV = null;
  }
}
