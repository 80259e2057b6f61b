/*
 * Gets a successful favourite change's response body, or a failure's error label, from
 * FavouritePresenterImpl.
 */
package listener;

import app.model.DetailResponse;

/**
 * View of FavouritePresenterImpl (VesselDetailsActivity, TripDetailsActivity).
 */
public interface FavouriteUpdateListener {
    void onFavouriteUpdated(DetailResponse response);

    void showMessage(String message);
}
