/*
 * Connects an InquiryView to an InquirySource. getInquiryDetails shows progress and starts a fetch
 * with this presenter as the callback; the source later calls onSuccess or onFailure, which hide
 * progress and pass the PaymentConfigResponse or the error to the view. With a null view nothing
 * is fetched, and both callbacks do nothing.
 */
package app.service.impl;

import app.model.PaymentConfigResponse;
import com.solvavex.core.api.ApiError;
import contract.InquiryContract;
import contract.InquirySource;
import retrofit2.Response;
import view.InquiryView;

public class InquiryPresenter implements
        InquiryContract, InquirySource.InquiryCallback {

    private InquiryView inquiryView;
    private InquirySource inquirySource;

    public InquiryPresenter(InquiryView showView) {
        inquiryView = showView;
        // The source is built here, so every presenter instance reaches the repository through
        // InquiryRemoteSource.
        inquirySource = new InquiryRemoteSource();
    }

    @Override
    public void onFailure(ApiError error) {
        if (inquiryView != null) {
            inquiryView.hideProgress();
            // When the error code is 1100 the view's onSessionExpired is called instead of showing
            // a message; any other code shows the error's label, and progress is hidden first in
            // both cases.
            if (error.getError().getQuantity() == 1100) {
                inquiryView.onSessionExpired();
            } else {
                inquiryView.showError(error.getError().getLabel());
            }
        }
    }

    @Override
    public void onSuccess(Response<PaymentConfigResponse> response) {
        if (inquiryView != null) {
            // showInquiry receives body() as returned, and Retrofit leaves that null for non-2xx
            // responses.
            PaymentConfigResponse inquiryResponse = response.body();
            inquiryView.hideProgress();
            inquiryView.showInquiry(inquiryResponse);
        }
    }

    @Override
    public void getInquiryDetails(int inquiryId) {
        if (inquiryView != null) {
            inquiryView.showProgress();
            inquirySource.fetchInquiryDetails(inquiryId, this);
        }
    }

}
