/*
 * Attaches a country row's views to its CountryListViewHolder. The constructor finds the name
 * label, section letter, flag image and check mark by id and assigns them to the holder's fields,
 * and it fails if any of them is missing or of the wrong type. unbind nulls those fields once so
 * the holder stops referencing the row's views. A second call throws IllegalStateException because
 * target is already cleared.
 */
package com.zalvavo.shipper.ui.auth.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

public class CountryMultiSelectionAdapter$CountryListViewHolder_ViewBinding implements Unbinder {
  private CountryMultiSelectionAdapter.CountryListViewHolder target;

  public CountryMultiSelectionAdapter$CountryListViewHolder_ViewBinding(
      CountryMultiSelectionAdapter.CountryListViewHolder target, View source) {
    this.target = target;

    target.mCountryTV = Utils.findRequiredViewAsType(source, R.id.country_tv, "field 'mCountryTV'", RobotoTextView.class);
    target.mSectionTV = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'mSectionTV'", RobotoTextView.class);
    target.mCountryIconIV = Utils.findRequiredViewAsType(source, R.id.country_icon_iv, "field 'mCountryIconIV'", ImageView.class);
    target.mCountryCheckIV = Utils.findRequiredViewAsType(source, R.id.country_check_iv, "field 'mCountryCheckIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    CountryMultiSelectionAdapter.CountryListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountryTV = null;
    target.mSectionTV = null;
    target.mCountryIconIV = null;
    target.mCountryCheckIV = null;
  }
}
