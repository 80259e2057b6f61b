/*
 * Declares presenter actions on bookings by id, a payment-mode request and an onDestroy hook.
 */
package app.booking.api;

public interface BookingPresenter {
    void displayBooking(int bookingId);
    void getBookingDetails(int bookingId);
    void deleteBooking(int id);
    void getPaymentMode();
    void onDestroy();
}
