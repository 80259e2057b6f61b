package ui;

import base.BaseView;
import app.model.ListDataResponse;

/**
 * The quote negotiation screen as InquiryQuotePresenter sees it: the thread after a quote was sent.
 */
public interface InquiryQuoteView extends BaseView {
    void showInquiryQuote(ListDataResponse response);
}
