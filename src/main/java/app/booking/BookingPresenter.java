/*
 * Drives a booking screen by pairing each request method with a callback on the same object. A
 * request method shows the loading indicator and hands this presenter to one of three requesters:
 * inquiry details, booking creation or payment modes. The matching callback hides the indicator
 * and passes the response body or error to the view. Every error path follows one rule: a quantity
 * of 1100 calls onSessionExpired, and any other value shows the error label. Date results
 * delivered in an Intent are turned into Date and text pairs for the view. Every method checks
 * view for null before using it.
 */
package app.booking;

import android.content.Intent;

import app.auth.request.BookingRequest;
import app.model.ApiDataResponse;
import app.model.PaymentModeResponse;
import app.model.UidStatusResponse;
import app.util.AppUtils;

import com.solvavex.core.api.ApiError;

import contract.InquiryDetailsService;
import contract.QuoteRepository;
import contract.BookingRequester;

import ui.BookingView;

import booking.PaymentModeLoader;

import app.booking.api.ConfirmationCallback;

import java.util.Calendar;

import retrofit2.Response;

public class BookingPresenter implements QuoteRepository, InquiryDetailsService.Callback,
        BookingRequester.Callback, ConfirmationCallback {
    /**
     * Set once in the constructor and never reassigned.
     */
    private BookingView view;
    private PaymentModeLoader paymentModeRequester;
    private InquiryDetailsService postRequester;
    private BookingCreator bookingCreator;

    /**
     * One requester is created for each operation and reused for every later request from this
     * presenter.
     */
    public BookingPresenter(BookingView view) {
        this.view = view;
        postRequester = new InquiryDetailsFetcher();
        bookingCreator = new BookingCreator();
        paymentModeRequester = new PaymentModeLoader();
    }

    @Override
    public void onInquiryDetailsError(ApiError error) {
        if (view != null) {
            // hideLoading runs before the branch, so the indicator is cleared whether the
            // session-expired path or the error label is taken.
            view.hideLoading();
            if (error.getError().getQuantity() == 1100) {
                view.onSessionExpired();
            } else {
                view.showError(error.getError().getLabel());
            }
        }
    }

    @Override
    public void onDatesResult(Intent dataIntent) {
        // Returns early, without calling onDatesChanged, when there is no intent or the intent
        // carries no extras.
        if (view == null || dataIntent == null || dataIntent.getExtras() == null) return;
        // A missing extra reads as 0, which the checks below treat as no date. For example, with
        // only DATE_1 present, setStartDate runs, setEndDate is skipped and onDatesChanged gets
        // (start, 0).
        long startDate = dataIntent.getLongExtra("DATE_1", 0);
        long endDate = dataIntent.getLongExtra("DATE_2", 0);

        if (startDate != 0 && view != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(startDate);
            // The pattern gives a two-digit day, a two-digit month and a four-digit year,
            // separated by slashes.
            String s = AppUtils.formatDate(startDate, "dd/MM/yyyy", null);
            view.setStartDate(cal.getTime(), s);
        }

        if (endDate != 0 && view != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(endDate);
            String s = AppUtils.formatDate(endDate, "dd/MM/yyyy", null);
            view.setEndDate(cal.getTime(), s);
        }
        // Runs even when one or both values are 0, so the view always receives the raw millisecond
        // values.
        view.onDatesChanged(startDate, endDate);
    }

    @Override
    public void onInquiryDetailsLoaded(Response<UidStatusResponse> dataResponse) {
        // OkHttp's networkResponse is null when the response did not use the network, such as a
        // fully cached one, and such responses are ignored here.
        if (view == null || dataResponse.raw().networkResponse() == null) return;

        UidStatusResponse data = dataResponse.body();
        view.hideLoading();
        view.showInquiryDetails(data);
    }

    @Override
    public void createBooking(BookingRequest request) {
        if (view != null) {
            view.showLoading();
            // The result comes back to onBookingCreated or onBookingError on this same presenter.
            bookingCreator.createBooking(request, this);
        }
    }

    @Override
    public void onBookingCreated(Response<ApiDataResponse> dataResponse) {
        if (view != null) {
            ApiDataResponse data = dataResponse.body();
            view.hideLoading();
            view.onBookingCreated(data);
        }
    }

    @Override
    public void onSuccess(Response<PaymentModeResponse> response) {
        // Uses the same network-response filter as onInquiryDetailsLoaded, so a fully cached
        // payment-mode response is not shown.
        if (view != null && response.raw().networkResponse() != null) {
            PaymentModeResponse data = response.body();
            view.hideLoading();
            view.showPaymentMode(data);
        }
    }

    @Override
    public void loadInquiryDetails(int uid, boolean showLoading) {
        if (view != null) {
            // The flag lets the caller reload without showing the indicator, while both callbacks
            // still call hideLoading.
            if (showLoading) view.showLoading();
            // The result comes back to onInquiryDetailsLoaded or onInquiryDetailsError.
            postRequester.getInquiryDetails(uid, this);
        }
    }

    @Override
    public void getPaymentMode() {
        if (view != null) {
            view.showLoading();
            // The loader receives this presenter, and onSuccess shows the PaymentModeResponse it
            // delivers.
            paymentModeRequester.loadPaymentModes(this);
        }
    }

    @Override
    public void onBookingError(ApiError error) {
        if (view != null) {
            view.hideLoading();
            if (error.getError().getQuantity() == 1100) {
                view.onSessionExpired();
            } else {
                view.showError(error.getError().getLabel());
            }
        }
    }

    @Override
    public void onPaymentModeError(ApiError error) {
        if (view != null) {
            view.hideLoading();
            if (error.getError().getQuantity() == 1100) {
                view.onSessionExpired();
            } else {
                view.showError(error.getError().getLabel());
            }
        }
    }

    @Override
    public void onError(ApiError error) {
        // The ConfirmationCallback error is handled exactly like a payment-mode error: the
        // indicator is hidden, then the 1100 check applies.
        onPaymentModeError(error);
    }
}
