package contract;

import app.auth.request.CategoryModel;
import app.model.BookingDetails;
import app.model.VesselTrip;

/**
 * Loads the suggested trips, or a vessel's upcoming trips page by page.
 */
public interface PaymentContract extends presenter.SearchTripsPresenter {
    void submitPayment(CategoryModel info);

    BookingDetails getBookingDetails(VesselTrip trip);

    void loadPorts(boolean isRefresh);

    CategoryModel createPaymentInfo(String name);

    void onDestroy();

    /** SuggestedTripsActivity's name for submitPayment. */
    @Override
    default void searchTrips(CategoryModel request) {
        submitPayment(request);
    }

    /** SuggestedTripsActivity's name for createPaymentInfo. */
    @Override
    default CategoryModel buildTripsRequest(String name) {
        return createPaymentInfo(name);
    }

    /** SuggestedTripsActivity's name for loadPorts. */
    @Override
    default void loadSuggestedTrips(boolean isRefresh) {
        loadPorts(isRefresh);
    }

    /** SuggestedTripsActivity's name for getBookingDetails. */
    @Override
    default BookingDetails buildNegotiationRequest(VesselTrip trip) {
        return getBookingDetails(trip);
    }
}
