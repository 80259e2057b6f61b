/*
 * Coordinates an inquiry screen that can search inquiries, run a lookup, create a booking and load
 * payment modes. Each entry method shows the loading indicator and hands this presenter as
 * callback to one requester built in the constructor. Each result callback hides the indicator and
 * passes the response body or error to the PostsResultCallback view. All error callbacks share one
 * rule: quantity 1100 calls onSessionExpired, and any other value shows the error label. Every
 * method checks view for null before using it.
 */
package app.booking;

import app.auth.request.BookingRequest;
import app.config.SessionPrefs;
import app.model.ApiDataResponse;
import app.model.PaymentModeResponse;
import app.model.UidDataResponse;
import app.model.UidStatusResponse;

import booking.PaymentModeLoader;

import com.solvavex.core.api.ApiError;

import contract.BookingRequester;
import contract.InquiryDetailsSource;
import contract.LookupCallback;
import contract.PostsPresenter;

import app.booking.api.ConfirmationCallback;

import ui.PostsResultCallback;

import retrofit2.Response;

public class InquiryPresenter implements PostsPresenter, InquiryDetailsSource.Callback, LookupCallback,
        BookingRequester.Callback, ConfirmationCallback {
    /**
     * Set once in the constructor and never reassigned.
     */
    private PostsResultCallback view;
    private InquiryDetailsSource inquiryDetailsRequester;
    private PaymentModeLoader paymentModeRequester;
    private BookingCreator bookingCreator;
    private LookupRequester lookupRequester;

    public InquiryPresenter(PostsResultCallback view) {
        this.view = view;
        // One requester is created for each operation and reused for every request this presenter
        // makes.
        inquiryDetailsRequester = new InquiryDetailsRequester();
        bookingCreator = new BookingCreator();
        lookupRequester = new LookupRequester();
        paymentModeRequester = new PaymentModeLoader();
    }

    @Override
    public void onInquirySearchError(ApiError error) {
        if (view != null) {
            // hideLoading runs before the branch, so the indicator is cleared on both error paths.
            view.hideLoading();
            if (error.getError().getQuantity() == 1100) {
                view.onSessionExpired();
            } else {
                view.showError(error.getError().getLabel());
            }
        }
    }

    @Override
    public void onLookupError(ApiError error) {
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
    public void onInquiryDetailsLoaded(Response<UidStatusResponse> dataResponse) {
        // Responses that did not use the network, such as fully cached ones, are ignored, as
        // OkHttp leaves networkResponse null for them.
        if (view == null || dataResponse.raw().networkResponse() == null) return;

        UidStatusResponse data = dataResponse.body();
        view.hideLoading();
        view.showInquiryDetails(data);
    }

    @Override
    public void createBooking(BookingRequest request) {
        if (view != null) {
            view.showLoading();
            // The result comes back to onBookingCreated or onBookingError here.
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
        // Only payment-mode responses that came over the network are shown.
        if (view != null && response.raw().networkResponse() != null) {
            PaymentModeResponse data = response.body();
            view.hideLoading();
            view.showPaymentMode(data);
        }
    }

    @Override
    public void onLookupLoaded(Response<UidDataResponse> dataResponse) {
        // Unlike the inquiry and payment-mode results, lookup results are shown without a
        // network-response check.
        if (view != null) {
            UidDataResponse data = dataResponse.body();
            view.hideLoading();
            view.showLookupResult(data);
        }
    }

    @Override
    public void searchInquiry(String query) {
        if (view != null) {
            view.showLoading();
            // Persist is always false from this path, and the result arrives in
            // onInquiryDetailsLoaded or onInquirySearchError.
            inquiryDetailsRequester.fetchInquiry(query,
                    SessionPrefs.getInstance().getAccountId(), false, this);
        }
    }

    @Override
    public void getPaymentMode() {
        if (view != null) {
            view.showLoading();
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
    public void lookup(String query, boolean forDetail) {
        if (view != null) {
            view.showLoading();
            // The forDetail flag is passed through unchanged, and the result arrives in
            // onLookupLoaded or onLookupError.
            lookupRequester.requestLookup(query, forDetail, this);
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
        // A ConfirmationCallback error gets the same handling as a payment-mode error: the
        // indicator is hidden, then the 1100 check applies.
        onPaymentModeError(error);
    }
}
