package contract;

import app.auth.request.CategoryModel;
import app.model.BookingDetails;
import app.model.VesselTrip;

/**
 * Loads the suggested trips, or a vessel's upcoming trips page by page.
 */
public interface PaymentContract {
    void submitPayment(CategoryModel info);

    BookingDetails getBookingDetails(VesselTrip trip);

    void loadPorts(boolean isRefresh);

    CategoryModel createPaymentInfo(String name);

    void onDestroy();
}
