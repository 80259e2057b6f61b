/*
 * Declares loading one page by number, reporting an ApiResponseData response or an ApiError to the
 * callback.
 */
package app.api;

import app.model.ApiResponseData;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

public interface PageLoader {
    void loadPage(int page, Callback2 callback2);

    interface Callback2 {
        void onSuccess(Response<ApiResponseData> response);
        void onError(ApiError error);
    }
}
