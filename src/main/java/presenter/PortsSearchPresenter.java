package presenter;

/**
 * PortsSearchActivity's presenter: all ports (GET /ports/) and the recent port searches.
 * app.service.impl.TripDetailPresenter serves it (contract.TripDetailPresenterContract maps the
 * two calls onto loadTripsByCount and createNewTrip).
 */
public interface PortsSearchPresenter {
    void fetchPorts(int page);

    void fetchRecentSearches();
}
