package e3;

import app.model.NotificationItem;

/**
 * Posted when a push message tells that a booking was confirmed; payload is the pushed notification.
 */
public class BookingConfirmedEvent {
    public final NotificationItem payload;

    public BookingConfirmedEvent(NotificationItem payload) {
        this.payload = payload;
    }
}
