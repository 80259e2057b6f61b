package contract;

/**
 * Loads the ports and the recent port searches.
 */
public interface TripDetailPresenterContract extends presenter.PortsSearchPresenter {
    void loadTripsByCount(int count);

    void createNewTrip();

    /** PortsSearchActivity's name for loadTripsByCount. */
    @Override
    default void fetchPorts(int page) {
        loadTripsByCount(page);
    }

    /** PortsSearchActivity's name for createNewTrip. */
    @Override
    default void fetchRecentSearches() {
        createNewTrip();
    }
}
