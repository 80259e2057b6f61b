/*
 * Binds NegotiateQuoteFragment's views with ButterKnife: the constructor assigns the required
 * cargo_list_rv RecyclerView to the fragment, and unbind clears it.
 */
package com.zalvavo.shipper.ui.search.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.Utils;

public class NegotiateQuoteFragment_ViewBinding implements Unbinder {
  private NegotiateQuoteFragment target;

  public NegotiateQuoteFragment_ViewBinding(NegotiateQuoteFragment target,
      View source) {
    this.target = target;

    target.mTripListRV = Utils.findRequiredViewAsType(source, R.id.cargo_list_rv, "field 'mTripListRV'", RecyclerView.class);
  }

  @Override public void unbind() {
    NegotiateQuoteFragment target = this.target;
    // Because the target is nulled on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTripListRV = null;
  }
}
