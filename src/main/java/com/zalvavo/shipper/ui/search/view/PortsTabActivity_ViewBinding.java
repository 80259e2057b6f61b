/*
 * Looks up the tab activity's pager and tab layout by id, checks their types and assigns them;
 * unbind clears both fields.
 */
package com.zalvavo.shipper.ui.search.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class PortsTabActivity_ViewBinding implements Unbinder {
  private PortsTabActivity target;

  public PortsTabActivity_ViewBinding(PortsTabActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ports_vp, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.ports_tl, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    PortsTabActivity target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
