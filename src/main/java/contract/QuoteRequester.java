/*
 * Sends an AddInquiryQuoteRequest for a boxed inquiry id, and the Callback gets a ListDataResponse
 * response on success or an ApiError on failure.
 */
package contract;

import app.auth.request.AddInquiryQuoteRequest;
import app.model.ListDataResponse;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public interface QuoteRequester {
    void requestQuote(Integer inquiryId, AddInquiryQuoteRequest request, Callback callback);

    interface Callback {
        void onQuoteLoaded(Response<ListDataResponse> response);

        void onError(ApiError error);
    }
}
