package contract;

import app.auth.request.BookingRequest;

/**
 * Lists the posts, deletes them, books a quote and loads the payment modes.
 */
public interface PostsPresenter {
    void searchInquiry(String query);

    void lookup(String query, boolean forDetail);

    void createBooking(BookingRequest request);

    void getPaymentMode();
}
