package contract;

/**
 * Loads the ports and the recent port searches.
 */
public interface TripDetailPresenterContract {
    void loadTripsByCount(int count);

    void createNewTrip();
}
