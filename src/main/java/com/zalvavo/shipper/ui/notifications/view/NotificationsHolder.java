package com.zalvavo.shipper.ui.notifications.view;

import app.model.NotificationItem;

public class NotificationsHolder {
    /**
     * The final reference is set once, but the item itself may still change.
     */
    public final NotificationItem filterState;

    public NotificationsHolder(NotificationItem filterState) {
        this.filterState = filterState;
    }
}
