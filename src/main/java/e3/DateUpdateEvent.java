package e3;

import app.model.NotificationItem;

/**
 * Posted when a push message tells that a quote's pickup or drop-off dates changed; payload is the pushed notification.
 */
public class DateUpdateEvent {
    public final NotificationItem payload;

    public DateUpdateEvent(NotificationItem payload) {
        this.payload = payload;
    }
}
