package e3;

import app.model.NotificationItem;

/**
 * Posted when a push message tells that a quote expired; payload is the pushed notification.
 */
public class QuoteExpiredEvent {
    public final NotificationItem payload;

    public QuoteExpiredEvent(NotificationItem payload) {
        this.payload = payload;
    }
}
