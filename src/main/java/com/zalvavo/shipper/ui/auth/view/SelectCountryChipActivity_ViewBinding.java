package com.zalvavo.shipper.ui.auth.view;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import binding.ClickListener;
import binding.ViewFinder;

/**
 * Binds both lists and the OK card. The click goes to the ok_bt view, which has no field on the
 * activity.
 */
public class SelectCountryChipActivity_ViewBinding implements Unbinder {
  private SelectCountryChipActivity target;

  /**
   * The OK view is kept so unbind can detach its listener.
   */
  private View okButtonView;

  public SelectCountryChipActivity_ViewBinding(final SelectCountryChipActivity target,
      View source) {
    this.target = target;

    target.mCountryRV = ViewFinder.requireViewAsType(source, R.id.country_rlv, "field 'mCountryRV'", RecyclerView.class);
    target.mChipRV = ViewFinder.requireViewAsType(source, R.id.chip_rv, "field 'mChipRV'", RecyclerView.class);
    target.mOkCard = ViewFinder.requireViewAsType(source, R.id.ok_cv, "field 'mOkCard'", CardView.class);
    View view;
    view = ViewFinder.requireView(source, R.id.ok_bt, "method 'onOkButtonPressed'");
    okButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void onViewClick(View v) {
        target.onOkButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCountryChipActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountryRV = null;
    target.mChipRV = null;
    target.mOkCard = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
