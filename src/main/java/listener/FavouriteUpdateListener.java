package listener;

import app.model.DetailResponse;

/**
 * View of FavouritePresenterImpl (VesselDetailsActivity, TripDetailsActivity).
 */
public interface FavouriteUpdateListener {
    default void onFavouriteUpdated(DetailResponse response) {
        onFavouriteResult(response);
    }

    /** TripDetailsActivity's name for onFavouriteUpdated. */
    default void onFavouriteResult(DetailResponse response) {
    }

    void showMessage(String message);
}
