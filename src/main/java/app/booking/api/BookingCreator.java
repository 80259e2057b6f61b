/*
 * Declares one operation that creates a booking from a BookingRequest and returns nothing to the
 * caller.
 */
package app.booking.api;

import app.auth.request.BookingRequest;

public interface BookingCreator {
    void createBooking(BookingRequest request);
}
