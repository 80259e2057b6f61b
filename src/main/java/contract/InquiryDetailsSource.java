/*
 * Fetches inquiries by a query string, a status number and a boolean page flag, and answers with a
 * UidStatusResponse response or an ApiError.
 */
package contract;

import app.model.UidStatusResponse;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public interface InquiryDetailsSource {
    void fetchInquiry(String query, int status, boolean page, Callback callback);

    interface Callback {
        void onInquiryDetailsLoaded(Response<UidStatusResponse> response);

        void onInquirySearchError(ApiError error);
    }
}
