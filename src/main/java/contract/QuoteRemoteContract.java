/*
 * Fetches a quote for a BookingDetails request, and the QuoteCallback receives a DataResponse2
 * response or an ApiError.
 */
package contract;

import app.model.BookingDetails;
import app.model.DataResponse2;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public interface QuoteRemoteContract {
    void fetchQuote(QuoteCallback callback, BookingDetails request);

    interface QuoteCallback {
        void onQuoteDataResponse(Response<DataResponse2> response);

        void onQuoteError(ApiError error);
    }
}
