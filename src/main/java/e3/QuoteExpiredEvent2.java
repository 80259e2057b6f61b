package e3;

import app.model.NotificationItem;

/**
 * Posted when a push message tells that a quote was removed; payload is the pushed notification.
 */
public class QuoteExpiredEvent2 {
    public final NotificationItem payload;

    public QuoteExpiredEvent2(NotificationItem payload) {
        this.payload = payload;
    }
}
