/*
 * Binds PortsListingFragment's views with ButterKnife: the constructor assigns the required port
 * list RecyclerView and empty-state TextView to the fragment. unbind nulls both along with the
 * target, so a second call throws IllegalStateException.
 */
package com.zalvavo.shipper.ui.search.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.Utils;

public class PortsListingFragment_ViewBinding implements Unbinder {
  private PortsListingFragment target;

  public PortsListingFragment_ViewBinding(PortsListingFragment target, View source) {
    this.target = target;

    target.mTripListRV = Utils.findRequiredViewAsType(source, R.id.port_list_rv, "field 'mTripListRV'", RecyclerView.class);
    target.mEmptyViewTV = Utils.findRequiredViewAsType(source, R.id.list_empty_view, "field 'mEmptyViewTV'", TextView.class);
  }

  @Override public void unbind() {
    PortsListingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTripListRV = null;
    target.mEmptyViewTV = null;
  }
}
