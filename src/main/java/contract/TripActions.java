/*
 * Inquiry calls: load by int id, update by long id with carrier tags, book, and get payment modes.
 */
package contract;

import app.auth.request.BookingRequest;
import app.auth.request.CarrierTagRequest;

public interface TripActions {
    void getInquiryDetails(int inquiryId);

    void updateTrip(long inquiryId, CarrierTagRequest request);

    void createBooking(BookingRequest request);

    void getPaymentMode();
}
