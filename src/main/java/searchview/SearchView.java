package searchview;

import java.util.Date;

import app.model.BookingDetails;
import listeners.SessionListener;

/**
 * SearchFragment's view. It is the app.view.SearchView2 that app.service.impl.ShipmentFormPresenter
 * reports to, under the screen's names.
 */
public interface SearchView extends app.view.SearchView2, SessionListener {
    void onSourcePortSelected(int id, String displayName, String flagUrl, String code);

    void onDestinationPortSelected(int id, String displayName, String flagUrl, String code);

    void onPickupDateSelected(Date date, String text);

    void onDropOffDateSelected(Date date, String text);

    void showDateError(int source, String message);

    void showSourcePortError(boolean show);

    void showDestinationPortError(boolean show);

    void showCargoWeightError(boolean show);

    void openSearchResults(BookingDetails request);

    @Override
    default void setFirstDate(Date date, String text) {
        onPickupDateSelected(date, text);
    }

    @Override
    default void setSecondDate(Date date, String text) {
        onDropOffDateSelected(date, text);
    }

    @Override
    default void setSourcePort(int portId, String portName, String portUrl, String portCountry) {
        onSourcePortSelected(portId, portName, portUrl, portCountry);
    }

    @Override
    default void setDestinationPort(int portId, String portName, String portUrl, String portCountry) {
        onDestinationPortSelected(portId, portName, portUrl, portCountry);
    }

    @Override
    default void showFieldError(int field, String message) {
        showDateError(field, message);
    }

    @Override
    default void showAccountIdError(boolean show) {
        showSourcePortError(show);
    }

    @Override
    default void showQuoteIdError(boolean show) {
        showDestinationPortError(show);
    }

    @Override
    default void showCharterError(boolean show) {
        showCargoWeightError(show);
    }

    @Override
    default void submitSearch(BookingDetails request) {
        openSearchResults(request);
    }

    // The form sends no request of its own, so a session change leaves it nothing to repeat.

    @Override
    default void onSessionExpired() {
    }

    @Override
    default void onTokenRefreshed() {
    }

    @Override
    default void onRefreshTokenError() {
    }
}
