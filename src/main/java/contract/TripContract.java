package contract;

import app.model.BookingDetails;

/**
 * Searches the trips around a port group or between ports, or loads one trip.
 */
public interface TripContract {
    void loadTrip(BookingDetails request);

    void getTripDetail(int tripId);
}
