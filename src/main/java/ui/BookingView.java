package ui;

import base.BaseView;
import java.util.Date;

import app.model.ApiDataResponse;
import app.model.PaymentModeResponse;
import app.model.UidStatusResponse;

/**
 * The quote negotiation screen as BookingPresenter sees it: the quotes of a post, the dates
 * picked, the payment modes and the booking made.
 */
public interface BookingView extends BaseView {
    void showInquiryDetails(UidStatusResponse response);

    void onBookingCreated(ApiDataResponse response);

    void showPaymentMode(PaymentModeResponse response);

    void setStartDate(Date date, String formattedDate);

    void setEndDate(Date date, String formattedDate);

    void onDatesChanged(long startDate, long endDate);
}
