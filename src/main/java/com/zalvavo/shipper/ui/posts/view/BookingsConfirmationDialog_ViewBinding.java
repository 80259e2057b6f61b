/*
 * Butter Knife binding that fills the dialog's four TextView fields (price per ton, total price,
 * yes and no) from its layout, and clears them again on unbind.
 */
package com.zalvavo.shipper.ui.posts.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.Utils;

public class BookingsConfirmationDialog_ViewBinding implements Unbinder {
  private BookingsConfirmationDialog target;

  public BookingsConfirmationDialog_ViewBinding(BookingsConfirmationDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or is not a TextView.
    target.mPricePerTonTV = Utils.findRequiredViewAsType(source, R.id.price_per_ton, "field 'mPricePerTonTV'", TextView.class);
    target.mTotalPriceTV = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPriceTV'", TextView.class);
    target.mYesTV = Utils.findRequiredViewAsType(source, R.id.yes_tv, "field 'mYesTV'", TextView.class);
    target.mNoTV = Utils.findRequiredViewAsType(source, R.id.no_tv, "field 'mNoTV'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingsConfirmationDialog target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mPricePerTonTV = null;
    target.mTotalPriceTV = null;
    target.mYesTV = null;
    target.mNoTV = null;
  }
}
