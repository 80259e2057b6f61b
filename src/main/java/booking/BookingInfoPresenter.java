/*
 * Presenter for a booking detail screen that drives four requests through three helpers and
 * handles all of their replies itself. deleteBooking fetches trip details (onSuccess2),
 * getBookingDetails fetches an order (onSuccess4), displayBooking fetches a document through
 * PaymentModeFetcher (onSuccess3), and getPaymentMode loads payment modes (onSuccess). Each
 * starter shows loading when the view is set, and each reply hides it except onInvoice, which only
 * shows a file. onDestroy clears the view, after which the null checks drop late replies.
 */
package booking;

import app.booking.api.BookingDetailsApi;
import app.booking.api.BookingPresenter;
import app.booking.api.ConfirmationCallback;
import app.booking.api.ReceiptApi;
import app.model.OrderResponse2;
import app.model.PaymentModeResponse;
import app.model.S3DocumentResponse;
import app.model.TripDetailResponse;
import app.service.api.CardService;
import com.solvavex.core.api.ApiError;
import okhttp3.ResponseBody;
import retrofit2.Response;
import views.DataView;

public class BookingInfoPresenter implements BookingPresenter,
        BookingDetailsApi.CancelCallback,
        CardService.SubmitCallback,
        ReceiptApi.ReceiptCallback,
        BookingDetailsApi.DetailsCallback,
        ConfirmationCallback {
    private DataView view;

    /**
     * Serves both deleteBooking and getBookingDetails, and errors from either arrive at onError2.
     */
    private BookingDetailsApi bookingFetcher;
    /**
     * Holds a PaymentModeFetcher, which requests the booking contract document; its replies land
     * in onSuccess3 and onError3.
     */
    private ReceiptApi modeFetcher;
    /**
     * Its replies come back through the ConfirmationCallback methods onSuccess and onError.
     */
    private PaymentModeLoader paymentModeLoader;
    
    public BookingInfoPresenter(DataView view) {
        this.view = view;
        bookingFetcher = new BookingInfoFetcher();
        modeFetcher = new PaymentModeFetcher();
        paymentModeLoader = new PaymentModeLoader();
    }

    @Override
    public void onError2(ApiError error) {
        if(view != null) {
            view.hideLoading();
            // Quantity 1100 takes its own view path, and the return keeps showError from also
            // running.
            if(error.getError().getQuantity() == 1100) {
                view.onErrorCode1100();
                return;
            }

            view.showError(error.getError().getLabel());
        }
    }

    @Override
    public void onSuccess2(Response<TripDetailResponse> response) {
        if(view != null) {
            view.hideLoading();

            TripDetailResponse byteStream = response.body();
            view.showItems(byteStream);
        }
    }

    @Override
    public void displayBooking(int bookingId) {
        if(view != null) {
            view.showLoading();
            // The reply arrives in onSuccess3 or onError3 of this presenter.
            modeFetcher.fetchReceipt(bookingId, this);
        }
    }

    @Override
    public void onInvoice(Response<ResponseBody> response) {
        if(view != null) {
            // Loading is not hidden here, and the byte stream is passed on only when a body is
            // present, so a reply without a body does nothing.
            ResponseBody byteStream = response.body();
            if(byteStream != null) {
                view.showFile(byteStream.byteStream());
            }
        }
    }

    @Override
    public void deleteBooking(int bookingId) {
        if(view != null) {
            view.showLoading();
            bookingFetcher.fetchDetails(bookingId, this);
        }
    }

    @Override
    public void onSuccess(Response<PaymentModeResponse> response) {
        // only handle responses that actually came from the network
        if(view != null && response.raw().networkResponse() != null) {
            PaymentModeResponse receipt = response.body();

            // Reached only for network replies; a cache-only reply skips this block, so loading
            // stays shown.
            view.hideLoading();
            view.showDetail(receipt);
        }
    }

    @Override
    public void onError3(ApiError error) {
        if(view != null) {
            view.hideLoading();

            if(error.getError().getQuantity() == 1100) {
                view.onErrorCode1100();
            } else {
                view.showError(error.getError().getLabel());
            }
        }
    }

    @Override
    public void onSuccess4(Response<OrderResponse2> response) {
        if(view != null) {
            view.hideLoading();

            OrderResponse2 order = response.body();
            view.showUpdate(order);
        }
    }

    @Override
    public void getBookingDetails(int bookingId) {
        if(view != null) {
            view.showLoading();
            // The order reply comes back in onSuccess4, and a failure in onError2.
            bookingFetcher.cancelBooking(bookingId, this);
        }
    }

    @Override
    public void getPaymentMode() {
        if(view != null) {
            view.showLoading();
            paymentModeLoader.loadPaymentModes(this);
        }
    }

    @Override
    public void onSuccess3(Response<S3DocumentResponse> response) {
        // only handle responses that actually came from the network
        if(view != null && response.raw().networkResponse() != null) {
            view.hideLoading();

            S3DocumentResponse summary = response.body();
            // A network reply without a body still hides loading but shows no summary.
            if(summary != null) {
                view.showSummary(summary);
            }
        }
    }

    @Override
    public void onError(ApiError error) {
        if(view != null) {
            view.hideLoading();

            if(error.getError().getQuantity() == 1100) {
                view.onErrorCode1100();
            } else {
                view.showError(error.getError().getLabel());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Every starter and callback checks the view first, so clearing it turns later replies
        // into no-ops; the helper objects stay referenced.
        view = null;
    }
}
