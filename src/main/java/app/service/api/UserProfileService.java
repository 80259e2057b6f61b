/*
 * Declares two lookups, one by email and one by token, each with its own nested callback; both
 * callbacks split into a typed Response on success and an ApiError on failure.
 */
package app.service.api;

import app.model.QuoteDataResponse;
import app.model.ResponseWithUid;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public interface UserProfileService {
    void getUserProfile(String email, ProfileCallback profileCallback);

    interface ProfileCallback {
        void onSuccess(Response<ResponseWithUid> response);
        void onFailure(ApiError error);
    }

    void getQuoteData(String token, QuoteCallback quoteCallback);

    /**
     * This QuoteCallback is separate from QuoteService.QuoteCallback and carries
     * QuoteDataResponse, so the two cannot be swapped.
     */
    interface QuoteCallback {
        void onSuccess(Response<QuoteDataResponse> response);
        void onFailure(ApiError error);
    }
}
