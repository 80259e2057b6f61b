/*
 * Connects an inquiry quote screen to InquiryQuoteCaller. addInquiryQuote shows the loading
 * indicator and sends the request with this presenter as callback. onQuoteLoaded then hides the
 * indicator and shows the returned list, while onError hides it and either calls onSessionExpired
 * for quantity 1100 or shows the error label. Every method does nothing when view is null.
 */
package app.booking;

import app.auth.request.AddInquiryQuoteRequest;
import app.model.ListDataResponse;

import com.solvavex.core.api.ApiError;

import contract.QuoteInteractor;
import contract.QuoteRequester;

import ui.InquiryQuoteView;

import retrofit2.Response;

public class InquiryQuotePresenter implements QuoteInteractor, QuoteRequester.Callback {
    private InquiryQuoteView view;
    private QuoteRequester quoteRequester;

    public InquiryQuotePresenter(InquiryQuoteView view) {
        this.view = view;
        quoteRequester = new InquiryQuoteCaller();
    }

    @Override
    public void onError(ApiError error) {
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
    public void addInquiryQuote(int inquiryUid, AddInquiryQuoteRequest request) {
        if (view != null) {
            view.showLoading();
            // The int uid is autoboxed to the Integer that requestQuote takes.
            quoteRequester.requestQuote(inquiryUid, request, this);
        }
    }

    @Override
    public void onQuoteLoaded(Response<ListDataResponse> dataResponse) {
        if (view != null) {
            view.hideLoading();
            ListDataResponse list = dataResponse.body();
            view.showInquiryQuote(list);
        }
    }
}
