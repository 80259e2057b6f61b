/*
 * Wires the five views of one notification row into a
 * NotificationListAdapter.NotificationViewHolder and clears them again. The constructor looks up
 * each view by id in the inflated row and stores it in the holder's matching field. unbind then
 * nulls those fields and its own target reference, so it can run only once per binding.
 */
package com.zalvavo.shipper.ui.notifications.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

//:Generated class from Butter Knife.  Do not modify!

public class NotificationListAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; unbind sets this to null, which marks the binding as cleared.
     */
    private NotificationListAdapter.NotificationViewHolder target;

    public NotificationListAdapter$NotificationViewHolder_ViewBinding(NotificationListAdapter.NotificationViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row layout or the view has a different
        // type, so the layout must keep all five ids with these view classes.
        target.notification_item_container = Utils.findRequiredViewAsType(source, R.id.notification_item_container, "field 'notification_item_container'", ConstraintLayout.class);
        target.notification_user_iv = Utils.findRequiredViewAsType(source, R.id.notification_user_iv, "field 'notification_user_iv'", ImageView.class);
        target.notification_user_tv = Utils.findRequiredViewAsType(source, R.id.notification_user_tv, "field 'notification_user_tv'", RobotoTextView.class);
        target.notification_time_tv = Utils.findRequiredViewAsType(source, R.id.notification_time_tv, "field 'notification_time_tv'", RobotoTextView.class);
        target.check_mark = Utils.findRequiredViewAsType(source, R.id.check_mark, "field 'check_mark'", ImageView.class);
    }

    @Override
    public void unbind() {
        NotificationListAdapter.NotificationViewHolder target = this.target;
        // A second unbind fails here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notification_item_container = null;
        target.notification_user_iv = null;
        target.notification_user_tv = null;
        target.notification_time_tv = null;
        target.check_mark = null;
    }
}
