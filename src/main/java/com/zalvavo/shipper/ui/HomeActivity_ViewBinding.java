/*
 * Fills HomeActivity's navigationView and drawerLayout from the inflated layout and clears them on
 * unbind. findRequiredViewAsType fails when a view is missing or of another type, and a second
 * unbind throws because target is nulled first.
 */
package com.zalvavo.shipper.ui;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.google.android.material.navigation.NavigationView;

import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationView = null;
        target.drawerLayout = null;
    }
}
