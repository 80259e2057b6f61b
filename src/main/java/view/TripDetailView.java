package view;

import app.model.DetailResponse2;
import app.model.HistoryResponse;

/**
 * The port picker with the recent port searches.
 */
public interface TripDetailView {
    void showTrips(DetailResponse2 response);

    void showNewTrip(HistoryResponse response);

    void showTripError();
}
