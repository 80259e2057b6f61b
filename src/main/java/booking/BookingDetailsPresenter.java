/*
 * Presenter for an items screen. deleteBooking shows loading and asks a BookingDetailsFetcher for
 * the booking, and the fetcher's reply comes back to onSuccess or onError here. Both replies hide
 * loading. Success passes the TripDetailResponse body to showItems, while an error with quantity
 * 1100 goes to onErrorCode1100 and any other shows its label.
 */
package booking;

import app.booking.api.BookingDeleter;
import app.booking.api.BookingLoader;
import app.model.TripDetailResponse;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;
import views.ItemsView;

public class BookingDetailsPresenter implements BookingDeleter, BookingLoader.LoadCallback {
    private ItemsView view;
    private BookingLoader detailsSource;
    
    public BookingDetailsPresenter(ItemsView view) {
        this.view = view;
        detailsSource = new BookingDetailsFetcher();
    }

    @Override
    public void onError(ApiError error) {
        if(view != null) {
            view.hideLoading();
            // The return keeps showError from also running after the 1100 handler.
            if(error.getError().getQuantity() == 1100) {
                view.onErrorCode1100();
                return;
            }

            view.showError(error.getError().getLabel());
        }
    }

    @Override
    public void onSuccess(Response<TripDetailResponse> response) {
        if(view != null) {
            view.hideLoading();


            TripDetailResponse byteStream = response.body();
            view.showItems(byteStream);
        }
    }

    @Override
    public void deleteBooking(int bookingId) {
        if(view != null) {
            view.showLoading();

            // This presenter is its own LoadCallback, so the reply lands in onSuccess or onError
            // above.
            detailsSource.loadBooking(bookingId, this);
        }
    }
}
