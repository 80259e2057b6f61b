package views;

import app.model.DetailResponse2;
import app.model.HistoryResponse;

/**
 * PortsSearchActivity's view. It is the view.TripDetailView that app.service.impl.TripDetailPresenter
 * reports to, under the screen's names.
 */
public interface PortsSearchView extends view.TripDetailView {
    void onPortsLoaded(DetailResponse2 response);

    void onRecentSearches(HistoryResponse response);

    /** Shows the list with what is loaded so far (also after a failed request). */
    void showPortList();

    @Override
    default void showTrips(DetailResponse2 response) {
        onPortsLoaded(response);
    }

    @Override
    default void showNewTrip(HistoryResponse response) {
        onRecentSearches(response);
    }

    @Override
    default void showTripError() {
        showPortList();
    }
}
