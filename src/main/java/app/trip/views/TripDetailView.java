package app.trip.views;

import app.model.QuoteResponse;

/**
 * The trip details screen.
 */
public interface TripDetailView {
    void showLoading();

    void hideLoading();

    void onErrorCode1100();

    void showError(String message);

    void showTripDetail(QuoteResponse response);
}
