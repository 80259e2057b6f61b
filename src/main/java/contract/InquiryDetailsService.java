/*
 * Fetches one inquiry by its integer id and answers through Callback with a UidStatusResponse
 * response or an ApiError.
 */
package contract;

import app.model.UidStatusResponse;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public interface InquiryDetailsService {
    void getInquiryDetails(int inquiryId, Callback callback);

    interface Callback {
        void onInquiryDetailsLoaded(Response<UidStatusResponse> response);

        void onInquiryDetailsError(ApiError error);
    }
}
