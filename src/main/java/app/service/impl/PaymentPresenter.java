/*
 * Drives a PaymentView from a PortRepositoryContract. loadPorts and submitPayment both start
 * repository requests with this presenter as the callback, and the shared inProgress flag records
 * which one was started last, so onSuccess can choose between showEditBooking and showBooking.
 * onError hides progress and reports the failure. buildPaymentRequest is a static conversion of a
 * VesselTrip's first segment into BookingDetails that does not use the view. onDestroy drops the
 * view and the repository, after which the request methods and callbacks return early.
 */
package app.service.impl;

import app.auth.request.CategoryModel;
import app.model.BookingDetails;
import app.model.DataResponse2;
import app.model.Port2;
import app.model.TripSegment;
import app.model.VesselTrip;
import com.solvavex.core.api.ApiError;
import contract.PaymentContract;
import app.contract.PortRepositoryContract;
import retrofit2.Response;
import view.PaymentView;

public class PaymentPresenter implements
        PaymentContract, PortRepositoryContract.PortCallback {

    private PaymentView paymentView;
    private PortRepositoryContract paymentRepository;
    /**
     * submitPayment sets this to true and loadPorts sets it to false; onSuccess reads it. Because
     * there is one flag, the branch follows the request started last, whichever response arrives.
     */
    private boolean inProgress;

    public PaymentPresenter(PaymentView holdView) {
        paymentView = holdView;
        paymentRepository = new PortRepository();
    }

    /**
     * Only the first trip segment is read, so a VesselTrip with no segments makes get(0) throw
     * IndexOutOfBoundsException. The departure port and its country must be present, while a null
     * arrival port leaves the quote id, image URL, vessel name and status unset.
     */
    public static BookingDetails buildPaymentRequest(VesselTrip route) {
        BookingDetails bookingDetails = new BookingDetails();
        TripSegment tripSegment = route.getTripSegments().get(0);
        Port2 departureDock = tripSegment.getFromPort();
        Port2 arrivalDock = tripSegment.getToPort();
        // The departure port's id, name, country name and country code go into account id,
        // description, contact email and contact phone, in that order.
        bookingDetails.setAccountId(departureDock.getPortId());
        bookingDetails.setDescription(departureDock.getName());
        bookingDetails.setContactEmail(departureDock.getCountry().getName());
        bookingDetails.setContactPhone(departureDock.getCountry().getCode());
        if (arrivalDock != null) {
            // The arrival port's fields map the same way onto quote id, image URL, vessel name and
            // status.
            bookingDetails.setQuoteId(arrivalDock.getPortId());
            bookingDetails.setImageUrl(arrivalDock.getName());
            bookingDetails.setVesselName(arrivalDock.getCountry().getName());
            bookingDetails.setStatus(arrivalDock.getCountry().getCode());
        }
        // The route's selected flag becomes the booking's active flag, whatever the ports held.
        bookingDetails.setActive(route.isSelected());
        return bookingDetails;
    }

    @Override
    public void onError(ApiError error) {
        if (paymentView != null) {
            paymentView.hideProgress();
            // When the error code is 1100 the view's onSessionExpired is called; any other code
            // shows the error's label, and progress is hidden first in both cases.
            if (error.getError().getQuantity() == 1100) {
                paymentView.onSessionExpired();
            } else {
                paymentView.showError(error.getError().getLabel());
            }
        }
    }

    @Override
    public void onSuccess(Response<DataResponse2> response) {
        if (paymentView != null) {
            DataResponse2 paymentResponse = response.body();
            // A response with a null body is ignored completely, so hideProgress is not called and
            // the progress stays visible.
            if (paymentResponse != null) {
                paymentView.hideProgress();
                // true means the response answers submitPayment's port search; false means it
                // answers loadPorts.
                if (inProgress) {
                    paymentView.showEditBooking(paymentResponse);
                } else {
                    paymentView.showBooking(paymentResponse);
                }
            }
        }
    }

    @Override
    public void submitPayment(CategoryModel info) {
        if (paymentView != null) {
            // The flag is set before the request starts, so the callback already sees it when it
            // runs.
            inProgress = true;
            paymentView.showProgress();
            // The third argument is fixed at true; the source code, destination code and page size
            // come from the CategoryModel.
            paymentRepository.searchPorts(info.getSourceCode(), info.getDestinationCode(), true, info.getPageSize(), this);
        }
    }

    @Override
    public BookingDetails getBookingDetails(VesselTrip selectedRoute) {
        return buildPaymentRequest(selectedRoute);
    }

    @Override
    public void loadPorts(boolean isRefresh) {
        if (paymentView != null) {
            inProgress = false;
            // Progress is shown only for refreshes, but onSuccess and onError hide it in either
            // case.
            if (isRefresh) {
                paymentView.showProgress();
            }
            paymentRepository.fetchPorts(this);
        }
    }

    @Override
    public CategoryModel createPaymentInfo(String xCode) {
        CategoryModel request = new CategoryModel();
        if (xCode != null) {
            request.setName(xCode);
        }
        return request;
    }

    @Override
    public void onDestroy() {
        // With both references cleared, later callbacks see a null view and return without acting.
        paymentView = null;
        paymentRepository = null;
    }
}
