package view;

import app.model.DataResponse2;
import app.model.QuoteResponse;

/**
 * The screen that lists the trips found around a port group or between ports.
 */
public interface TripView {
    void showProgress();

    void hideProgress();

    void onSessionExpired();

    void showError(String message);

    void showTrip(DataResponse2 response);

    void showTripDetail(QuoteResponse response);
}
