package ui;

import base.BaseView;

import app.model.ApiDataResponse;
import app.model.NotificationResponse;
import app.model.PaymentConfigResponse;
import app.model.PaymentModeResponse;

/**
 * A trip screen as app.booking.TripPresenter sees it: the inquiry's payment config, the trip
 * update answer, the payment modes and the booking made.
 */
public interface TripView extends BaseView {
    void showQuoteUpdate(NotificationResponse response);

    void onBookingCreated(ApiDataResponse response);

    void showPaymentMode(PaymentModeResponse response);

    void showPaymentConfig(PaymentConfigResponse response);
}
