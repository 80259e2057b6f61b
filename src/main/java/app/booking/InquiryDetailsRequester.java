/*
 * Runs an inquiry list query through the shared API repository, passing the query text, limit and
 * persist flag through unchanged. It reports back through its Callback: errors go to
 * onInquirySearchError, and successes pass the whole Retrofit response to onInquiryDetailsLoaded.
 */
package app.booking;

import app.model.UidStatusResponse;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import contract.InquiryDetailsSource;

import retrofit2.Response;

public class InquiryDetailsRequester implements InquiryDetailsSource {
    @Override
    public void fetchInquiry(String query, int limit, boolean persist, final Callback callback) {
        // No defaults or checks are added, so whatever the caller passes reaches fetchInquiryList
        // as is.
        ApiManager.getInstance().getRepository().fetchInquiryList(query, limit, persist,
                new ApiCallback<UidStatusResponse>() {
                    @Override
                    protected void handleError(ApiError error) {
                        callback.onInquirySearchError(error);
                    }

                    @Override
                    protected void handleSuccess(Response<UidStatusResponse> dataResponse) {
                        callback.onInquiryDetailsLoaded(dataResponse);
                    }
                });
    }
}
