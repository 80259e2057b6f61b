/*
 * Binds SelectCountryChipActivity's two recycler views and OK card, and routes clicks on ok_bt to
 * onOkButtonPressed through a debouncing listener. ok_bt gets a listener but no field. unbind
 * clears the fields and the listener and throws if called a second time.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectCountryChipActivity_ViewBinding implements Unbinder {
  private SelectCountryChipActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View okButtonView;

  public SelectCountryChipActivity_ViewBinding(final SelectCountryChipActivity target,
      View source) {
    this.target = target;

    target.mCountryRV = Utils.findRequiredViewAsType(source, R.id.country_rlv, "field 'mCountryRV'", RecyclerView.class);
    target.mChipRV = Utils.findRequiredViewAsType(source, R.id.chip_rv, "field 'mChipRV'", RecyclerView.class);
    target.mOkCard = Utils.findRequiredViewAsType(source, R.id.ok_cv, "field 'mOkCard'", CardView.class);
    View view;
    // This binding is what connects ok_bt to onOkButtonPressed, whose annotation in the activity
    // names no id.
    view = Utils.findRequiredView(source, R.id.ok_bt, "method 'onOkButtonPressed'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCountryChipActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountryRV = null;
    target.mChipRV = null;
    target.mOkCard = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
