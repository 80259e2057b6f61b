/*
 * Binds the layout views into QuotesAndPostFragment's fields and routes menu icon clicks to
 * onMenuIconClicked; unbind clears the fields and the listener again.
 */
package com.zalvavo.shipper.ui.posts.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.google.android.material.tabs.TabLayout;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuotesAndPostFragment_ViewBinding implements Unbinder {
  private QuotesAndPostFragment target;

  private View viewMenuIcon;

  public QuotesAndPostFragment_ViewBinding(final QuotesAndPostFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the view is missing or of the wrong type, naming the field in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.search_appbar_toolbar, "field 'toolbar'", Toolbar.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", RobotoTextView.class);
    // Looked up once and kept in viewMenuIcon so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.menu_icon, "field 'menuIcon' and method 'onMenuIconClicked'");
    target.menuIcon = Utils.castView(view, R.id.menu_icon, "field 'menuIcon'", ImageView.class);
    viewMenuIcon = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables, so a quick double tap
    // opens the drawer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuIconClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuotesAndPostFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mPager = null;
    target.toolbar = null;
    target.fragmentContainer = null;
    target.pageTitle = null;
    target.menuIcon = null;

    viewMenuIcon.setOnClickListener(null);
    viewMenuIcon = null;
  }
}
