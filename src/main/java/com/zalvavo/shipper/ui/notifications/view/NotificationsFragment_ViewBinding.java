/*
 * Butter Knife binding that fills NotificationsFragment's view fields from the inflated layout and
 * sends menu icon clicks to onMenuIconClicked. unbind clears every field and removes the click
 * listener, and may be called only once per binding.
 */
package com.zalvavo.shipper.ui.notifications.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.google.android.material.appbar.AppBarLayout;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  private View menuIconView;

  public NotificationsFragment_ViewBinding(final NotificationsFragment target, View source) {
    this.target = target;

    View view;
    // The fields are written directly, so they cannot be private; each lookup throws if the id is
    // absent or the view has the wrong type.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.notification_app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.notification_appbar_toolbar, "field 'toolbar'", Toolbar.class);
    target.mNotificationRV = Utils.findRequiredViewAsType(source, R.id.notifications_rlv, "field 'mNotificationRV'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyView'", TextView.class);
    target.qr_code = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qr_code'", ImageView.class);
    target.textV = Utils.findRequiredViewAsType(source, R.id.textV, "field 'textV'", TextView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", RobotoTextView.class);
    // The view is found once and then cast, so the menuIcon field and the click listener refer to
    // the same view.
    view = Utils.findRequiredView(source, R.id.menu_icon, "field 'menuIcon' and method 'onMenuIconClicked'");
    target.menuIcon = Utils.castView(view, R.id.menu_icon, "field 'menuIcon'", ImageView.class);
    // Kept only so unbind can detach the listener.
    menuIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMenuIconClicked();
      }
    });
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is set to null.
    NotificationsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.appBarLayout = null;
    target.toolbar = null;
    target.mNotificationRV = null;
    target.mEmptyView = null;
    target.qr_code = null;
    target.textV = null;
    target.fragmentContainer = null;
    target.pageTitle = null;
    target.menuIcon = null;
    target.swipeContainer = null;

    menuIconView.setOnClickListener(null);
    menuIconView = null;
  }
}
