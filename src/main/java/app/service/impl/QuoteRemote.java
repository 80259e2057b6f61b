/*
 * Wraps the repository's fetchSearchListShipper call for a BookingDetails request. Failures go to
 * the callback's onQuoteError, and successful responses go to onQuoteDataResponse without being
 * inspected.
 */
package app.service.impl;

import app.model.BookingDetails;
import app.model.DataResponse2;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import contract.QuoteRemoteContract;
import retrofit2.Response;

public class QuoteRemote implements QuoteRemoteContract {
    @Override
    public void fetchQuote(final QuoteCallback callback, final BookingDetails request) {
        // The repository takes the callback first and the request second; the request is handed
        // over unchanged.
        ApiManager.getInstance().getRepository().fetchSearchListShipper( new ApiCallback<DataResponse2>() {
            @Override
            public void handleError(final ApiError t) {
                callback.onQuoteError(t);
            }

            @Override
            public void handleSuccess(final Response<DataResponse2> response) {
                callback.onQuoteDataResponse(response);

            }
        }, request);
    }
}
