package e3;

import app.model.NotificationItem;

/**
 * Posted when a push message tells that a quote's price tolerances changed; payload is the pushed notification.
 */
public class QuotePriceEvent {
    public final NotificationItem payload;

    public QuotePriceEvent(NotificationItem payload) {
        this.payload = payload;
    }
}
