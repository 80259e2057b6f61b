/*
 * Sends an add-quote request for an inquiry uid to the shared API repository and relays the result
 * to QuoteRequester.Callback. Errors go to onError, and successes pass the Retrofit response
 * holding a ListDataResponse to onQuoteLoaded.
 */
package app.booking;

import app.auth.request.AddInquiryQuoteRequest;
import app.model.ListDataResponse;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import contract.QuoteRequester;

import retrofit2.Response;

public class InquiryQuoteCaller implements QuoteRequester {
    @Override
    public void requestQuote(Integer inquiryUid, AddInquiryQuoteRequest request, final Callback callback) {
        // Nothing is returned, so the callback is the only channel for the outcome.
        ApiManager.getInstance().getRepository().addInquiryQuote(inquiryUid, request, new ApiCallback<ListDataResponse>() {
            @Override
            protected void handleError(ApiError error) {
                callback.onError(error);
            }

            @Override
            protected void handleSuccess(Response<ListDataResponse> dataResponse) {
                callback.onQuoteLoaded(dataResponse);
            }
        });
    }
}
