/*
 * Creates a booking for a profile screen. createBooking shows the loading indicator and hands the
 * request to a BookingRequester, which reports back through the callback methods here. A success
 * hides loading and shows the response body as the profile. An error hides loading and then either
 * calls the 1100 handler or shows the error label. Every step is skipped when the view is null.
 */
package booking;

import app.auth.request.BookingRequest;
import contract.BookingRequester;
import app.model.ApiDataResponse;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;
import views.ProfileView;

public class BookingCreator implements app.booking.api.BookingCreator, BookingRequester.Callback {
    private ProfileView view;

    private BookingRequester repository;

    public BookingCreator(ProfileView view) {
        this.view = view;

        // The requester is built here rather than passed in, so this class always talks to that
        // one implementation.
        repository = new app.booking.BookingCreator();
    }

    @Override
    public void createBooking(BookingRequest request) {
        if(view != null) {
            view.showLoading();
            
            // The reply comes back to onBookingCreated or onBookingError, and both hide the loading
            // shown above.
            repository.createBooking(request, this);
        }
    }

    @Override
    public void onBookingCreated(Response<ApiDataResponse> response) {
        if(view != null) {
            // The body goes to showProfile as it is, even when a reply carries no body.
            ApiDataResponse account = response.body();

            view.hideLoading();
            view.showProfile(account);
		}
    }

    @Override
    public void onBookingError(ApiError error) {
        if(view != null) {
            view.hideLoading();
            
            // Quantity 1100 takes its own view path and skips showError; any other value shows the
            // error label.
            if(error.getError().getQuantity() == 1100) {
                view.onErrorCode1100();
            } else {
                view.showError(error.getError().getLabel());
            }
        }
    }
}
