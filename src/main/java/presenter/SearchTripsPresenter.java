package presenter;

import app.auth.request.CategoryModel;
import app.model.BookingDetails;
import app.model.VesselTrip;

/**
 * SuggestedTripsActivity's presenter: suggested trips, or one vessel's upcoming trips page by page.
 * app.service.impl.PaymentPresenter serves it (contract.PaymentContract maps these names onto its
 * own).
 */
public interface SearchTripsPresenter {
    /** One page of the trips the request names (vessel ids, statuses, page). */
    void searchTrips(CategoryModel request);

    CategoryModel buildTripsRequest(String name);

    void loadSuggestedTrips(boolean isRefresh);

    /** The search request a negotiation of this trip starts from (its ports). */
    BookingDetails buildNegotiationRequest(VesselTrip trip);

    void onDestroy();
}
