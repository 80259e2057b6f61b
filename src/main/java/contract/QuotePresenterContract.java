package contract;

import app.model.BookingDetails;

/**
 * Searches the trips between two ports, or loads one trip.
 */
public interface QuotePresenterContract {
    void requestQuote(BookingDetails request);

    void getTripDetail(int tripId);
}
