/*
 * Presenter that asks BookingQueryFetcher for an account's bookings under a filter and shows the
 * BaseResponse2 body as a record. fetchBookingQuery shows loading first, and the reply hides it in
 * onSuccess or onError. An error with quantity 1100 goes to onErrorCode1100 instead of showError.
 * Every step is skipped when the view is null.
 */
package booking;

import app.auth.request.BookingFilter;
import app.booking.api.BookingListApi;
import app.model.BaseResponse2;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;
import views.ExtendedDataView;

public class FareQueryPresenter implements BookingListApi.BookingsCallback {
    private ExtendedDataView view;
    private BookingListApi queryFetcher;
    
    public FareQueryPresenter(ExtendedDataView view) {
        this.view = view;
        queryFetcher = new BookingQueryFetcher();
    }

    @Override
    public void onError(ApiError error) {
        if(view != null) {
            view.hideLoading();
            // The return stops the general error label from following the 1100 handler.
            if(error.getError().getQuantity() == 1100) {
                view.onErrorCode1100();
                return;
            }

            view.showError(error.getError().getLabel());
        }
    }

    @Override
    public void onSuccess(Response<BaseResponse2> response) {
        if(view != null) {
            view.hideLoading();

            BaseResponse2 record = response.body();
            view.showRecord(record);
        }
    }

    /**
     * This method has no interface behind it, so callers reach it through this concrete class.
     */
    public void fetchBookingQuery(int accountId, BookingFilter query) {
        if(view != null) {
            view.showLoading();
            queryFetcher.fetchBookings(accountId, query, this);
        }
    }
}
