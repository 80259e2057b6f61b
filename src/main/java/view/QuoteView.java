package view;

import app.model.DataResponse2;
import app.model.QuoteResponse;

/**
 * The screen that lists the trips found between two ports.
 */
public interface QuoteView {
    void showLoading();

    void hideLoading();

    void onUnauthorized();

    void showError(String message);

    void showQuoteDetails(DataResponse2 response);

    void showQuoteResult(QuoteResponse response);
}
