/*
 * Declares one operation that deletes a booking by its integer id and returns nothing to the
 * caller.
 */
package app.booking.api;

public interface BookingDeleter {
    void deleteBooking(int id);
}
