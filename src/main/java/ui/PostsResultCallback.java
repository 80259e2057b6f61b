/*
 * Extends BaseView with four callbacks, each taking one reply model: UidStatusResponse,
 * UidDataResponse, ApiDataResponse or PaymentModeResponse.
 */
package ui;

import base.BaseView;
import app.model.ApiDataResponse;
import app.model.PaymentModeResponse;
import app.model.UidDataResponse;
import app.model.UidStatusResponse;

/**
 * The quotes and posts lists as InquiryPresenter sees them.
 */
public interface PostsResultCallback extends BaseView {
    void showInquiryDetails(UidStatusResponse response);

    void showLookupResult(UidDataResponse response);

    void onBookingCreated(ApiDataResponse response);

    void showPaymentMode(PaymentModeResponse response);
}
