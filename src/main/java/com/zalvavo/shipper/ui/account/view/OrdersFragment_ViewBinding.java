/*
 * Binds the orders screen's app bar and toolbar from the given root view onto the fragment, and
 * clears both fields again in unbind.
 */
package com.zalvavo.shipper.ui.account.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.Utils;

public class OrdersFragment_ViewBinding implements Unbinder {
  private OrdersFragment target;

  public OrdersFragment_ViewBinding(OrdersFragment target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.order_app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.order_appbar_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OrdersFragment target = this.target;
    // Throws if bindings were already cleared, so each binder supports exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
  }
}
