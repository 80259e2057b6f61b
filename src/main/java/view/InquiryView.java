package view;

import base.BaseView;
import app.model.PaymentConfigResponse;

/**
 * The post details screen as app.service.impl.InquiryPresenter sees it: one post with its quotes
 * and bookings.
 */
public interface InquiryView extends BaseView {
    default void showProgress() {
        showLoading();
    }

    default void hideProgress() {
        hideLoading();
    }

    void showInquiry(PaymentConfigResponse response);
}
