/*
 * Declares switching notifications on or off for a booking given by a string id, plus an onDestroy
 * hook.
 */
package app.booking.api;

public interface NotificationApi {
    void setNotifications(String bookingId, boolean enabled);
    void onDestroy();
}
