package e3;

import app.model.NotificationItem;

/**
 * Posted when a push message tells that a carrier sent a new quote; payload is the pushed notification.
 */
public class QuoteChangedEvent {
    public final NotificationItem payload;

    public QuoteChangedEvent(NotificationItem payload) {
        this.payload = payload;
    }
}
