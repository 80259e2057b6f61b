package e3;

import app.model.NotificationItem;

/**
 * Posted when a push message tells that a vessel's free capacity changed; payload is the pushed notification.
 */
public class CapacityUpdateEvent {
    public final NotificationItem payload;

    public CapacityUpdateEvent(NotificationItem payload) {
        this.payload = payload;
    }
}
