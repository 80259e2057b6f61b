package contract;

import android.content.Intent;
import app.auth.request.BookingRequest;

/**
 * Loads a post's quotes, takes new dates, books a quote and loads the payment modes.
 */
public interface QuoteRepository {
    void loadInquiryDetails(int inquiryId, boolean showLoading);

    void onDatesResult(Intent data);

    void createBooking(BookingRequest request);

    void getPaymentMode();
}
