package app.trip.views;

import app.model.QuoteResponse;

/**
 * The trip details screen.
 */
public interface TripDetailView {
    void showLoading();

    void hideLoading();

    default void onErrorCode1100() {
    }

    void showError(String message);

    void onTripDetailLoaded(QuoteResponse response);
}
