package contract;

import app.model.BookingDetails;

/**
 * NauSearchResultsActivity's presenter: trips around a port group or between ports, and one
 * deep-linked trip.
 */
public interface SearchPresenter {
    void searchVessels(BookingDetails request);

    void getTripDetail(int tripId);
}
