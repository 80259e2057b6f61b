/*
 * Connects BookingsFragment's view fields to the views in its inflated layout and routes menu_icon
 * clicks to onMenuIconClicked; unbind reverses both.
 */
package com.zalvavo.shipper.ui.bookings.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;
import com.google.android.material.tabs.TabLayout;
import com.solvavex.core.views.RobotoTextView;

public class BookingsFragment_ViewBinding implements Unbinder {
  private BookingsFragment target;

  private View menuIconView;

  /**
   * Each lookup throws if the id is absent or has the wrong type, naming the field in the message.
   */
  public BookingsFragment_ViewBinding(final BookingsFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.search_appbar_toolbar, "field 'toolbar'", Toolbar.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", RobotoTextView.class);
    // The menu_icon view is also kept here so unbind can detach its click listener.
    View view = Utils.findRequiredView(source, R.id.menu_icon, "field 'menuIcon' and method 'onMenuIconClicked'");
    target.menuIcon = Utils.castView(view, R.id.menu_icon, "field 'menuIcon'", ImageView.class);
    menuIconView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuIconClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BookingsFragment target = this.target;
    // A second unbind call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mPager = null;
    target.toolbar = null;
    target.fragmentContainer = null;
    target.pageTitle = null;
    target.menuIcon = null;

    menuIconView.setOnClickListener(null);
    menuIconView = null;

  }
}
