package e3;

import app.model.NotificationItem;

/**
 * Posted when a push message tells that a quote was accepted; payload is the pushed notification.
 */
public class QuoteAcceptedEvent {
    public final NotificationItem payload;

    public QuoteAcceptedEvent(NotificationItem payload) {
        this.payload = payload;
    }
}
