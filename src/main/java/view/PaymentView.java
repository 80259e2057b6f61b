package view;

import app.model.DataResponse2;

/**
 * A list of suggested trips, or of a vessel's upcoming trips page by page.
 */
public interface PaymentView {
    void showProgress();

    void hideProgress();

    void onSessionExpired();

    void showError(String message);

    void showBooking(DataResponse2 response);

    void showEditBooking(DataResponse2 response);
}
