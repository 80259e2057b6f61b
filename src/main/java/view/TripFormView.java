/*
 * View contract with loading, unauthorized and error callbacks, plus two result callbacks that
 * both receive a TripHistoryEnvelope.
 */
package view;

import app.model.TripHistoryEnvelope;

/**
 * The list of recent searches.
 */
public interface TripFormView {
    void showLoading();

    void hideLoading();

    void onUnauthorized();

    void showError(String message);

    void showVessel(TripHistoryEnvelope response);

    void showVessels(TripHistoryEnvelope response);
}
