/*
 * Drives a trip screen that loads inquiry details, updates a trip with a carrier tag request,
 * creates bookings and loads payment modes. Each of these goes through a requester built in the
 * constructor. Entry methods show the loading indicator and pass this presenter as callback, and
 * result callbacks hide the indicator and hand the response body to the TripView. Every error path
 * applies the same rule: quantity 1100 calls onSessionExpired, and any other value shows the error
 * label. Every method does nothing when view is null.
 */
package app.booking;

import app.auth.request.BookingRequest;
import app.auth.request.CarrierTagRequest;
import app.model.ApiDataResponse;
import app.model.PaymentConfigResponse;
import app.model.PaymentModeResponse;
import app.model.NotificationResponse;
import app.service.impl.InquiryRemoteSource;

import booking.PaymentModeLoader;

import com.solvavex.core.api.ApiError;

import contract.BookingRequester;
import contract.TripActions;
import contract.TripUpdateRequester;

import contract.InquirySource;

import app.booking.api.ConfirmationCallback;

import ui.TripView;

import retrofit2.Response;

public class TripPresenter implements TripActions, InquirySource.Callback, TripUpdateRequester.Callback,
        BookingRequester.Callback, ConfirmationCallback {
    private TripView view;
    private PaymentModeLoader paymentModeRequester;
    private InquirySource inquiryRequester;
    private TripUpdateRequester tripUpdateRequester;
    private BookingCreator bookingCreator;

    /**
     * Inquiry reads go through InquiryRemoteSource and trip edits through InquiryRequester, and
     * each requester is reused for the presenter's whole lifetime.
     */
    public TripPresenter(TripView view) {
        this.view = view;
        this.inquiryRequester = new InquiryRemoteSource();
        tripUpdateRequester = new InquiryRequester();
        bookingCreator = new BookingCreator();
        paymentModeRequester = new PaymentModeLoader();
    }

    @Override
    public void onInquiryError(ApiError error) {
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
    public void onTripUpdateError(ApiError error) {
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
    public void onTripUpdated(Response<NotificationResponse> dataResponse) {
        if (view != null) {
            // The body comes from the editInquiryDetails call and is shown as a quote update.
            NotificationResponse quoteUpdateEvent = dataResponse.body();
            view.hideLoading();
            view.showQuoteUpdate(quoteUpdateEvent);
        }
    }

    @Override
    public void createBooking(BookingRequest request) {
        if (view != null) {
            view.showLoading();
            // The result comes back to onBookingCreated or onBookingError.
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
        // Only payment-mode responses that used the network are shown, because OkHttp leaves
        // networkResponse null for fully cached ones.
        if (view != null && response.raw().networkResponse() != null) {
            PaymentModeResponse data = response.body();
            view.hideLoading();
            view.showPaymentMode(data);
        }
    }

    @Override
    public void updateTrip(long uid, CarrierTagRequest carrierTagRequest) {
        // A null request is dropped before showLoading, so no indicator appears and no callback
        // follows.
        if (view != null && carrierTagRequest != null) {
            view.showLoading();
            tripUpdateRequester.updateTrip(uid, carrierTagRequest, this);
        }
    }

    @Override
    public void onPaymentConfigLoaded(Response<PaymentConfigResponse> dataResponse) {
        // Unlike onSuccess, this handler shows the payment config body without a network-response
        // check.
        if (view != null) {
            PaymentConfigResponse paymentConfig = dataResponse.body();
            view.hideLoading();
            view.showPaymentConfig(paymentConfig);
        }
    }

    @Override
    public void getInquiryDetails(int uid) {
        if (view != null) {
            view.showLoading();
            // This presenter is the InquirySource.Callback for the request, so the source's
            // outcome lands in the callback methods here.
            inquiryRequester.fetchInquiry(uid, this);
        }
    }

    @Override
    public void getPaymentMode() {
        if (view != null) {
            view.showLoading();
            // onSuccess shows the PaymentModeResponse the loader delivers.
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
        // A ConfirmationCallback error is handled exactly like a payment-mode error.
        onPaymentModeError(error);
    }
}
