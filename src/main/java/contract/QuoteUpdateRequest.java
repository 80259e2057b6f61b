package contract;

import app.model.DataResponse2;

/**
 * SuggestedTripsActivity's view: the view.PaymentView that app.service.impl.PaymentPresenter
 * reports to, under the screen's names.
 */
public interface QuoteUpdateRequest extends view.PaymentView {
    /** The suggested trips (one call). */
    void onTripsLoaded(DataResponse2 data);

    /** One page of a vessel's trips. */
    void onTripsPageLoaded(DataResponse2 data);

    @Override
    default void showBooking(DataResponse2 response) {
        onTripsLoaded(response);
    }

    @Override
    default void showEditBooking(DataResponse2 response) {
        onTripsPageLoaded(response);
    }
}
