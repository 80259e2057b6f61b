/*
 * Adds a quote, built from the given request, to the inquiry with the given id.
 */
package contract;

import app.auth.request.AddInquiryQuoteRequest;

public interface QuoteInteractor {
    void addInquiryQuote(int inquiryId, AddInquiryQuoteRequest request);
}
