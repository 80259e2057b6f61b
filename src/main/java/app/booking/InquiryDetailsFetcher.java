/*
 * Fetches the inquiry quote list for a numeric uid through the shared API repository and reports
 * the outcome. Errors go to onInquiryDetailsError, and successes pass the whole Retrofit response
 * to onInquiryDetailsLoaded.
 */
package app.booking;

import app.model.UidStatusResponse;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import contract.InquiryDetailsService;

import retrofit2.Response;

public class InquiryDetailsFetcher implements InquiryDetailsService {
    @Override
    public void getInquiryDetails(int uid, final Callback callback) {
        // Nothing is returned, so the result reaches the caller only through the callback.
        ApiManager.getInstance().getRepository().fetchInquiryQuoteList(uid, new ApiCallback<UidStatusResponse>() {
            @Override
            protected void handleError(ApiError error) {
                callback.onInquiryDetailsError(error);
            }

            @Override
            protected void handleSuccess(Response<UidStatusResponse> dataResponse) {
                callback.onInquiryDetailsLoaded(dataResponse);
            }
        });
    }
}
