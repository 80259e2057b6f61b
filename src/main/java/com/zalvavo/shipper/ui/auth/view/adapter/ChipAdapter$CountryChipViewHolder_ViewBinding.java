/*
 * Connects a chip row's views to its ViewHolder. The constructor looks up the flag image and the
 * name label by id and stores them in the holder. It also sends taps on the close icon to
 * onCloseClicked through a listener that filters rapid repeat taps. unbind undoes this once by
 * nulling the holder fields and detaching the click listener.
 */
package com.zalvavo.shipper.ui.auth.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChipAdapter$CountryChipViewHolder_ViewBinding implements Unbinder {
  private ChipAdapter.CountryChipViewHolder target;

  private View closeView;

  public ChipAdapter$CountryChipViewHolder_ViewBinding(final ChipAdapter.CountryChipViewHolder target,
      View source) {
    this.target = target;

    target.mCountryIV = Utils.findRequiredViewAsType(source, R.id.country_iv, "field 'mCountryIV'", ImageView.class);
    target.mCountryNameTV = Utils.findRequiredViewAsType(source, R.id.country_name_tv, "field 'mCountryNameTV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.country_chip_close_iv, "method 'onCloseClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChipAdapter.CountryChipViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountryIV = null;
    target.mCountryNameTV = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
