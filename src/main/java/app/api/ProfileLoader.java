/*
 * Declares loading a profile by item id, reporting an ApiDataResponse2 response or an ApiError.
 */
package app.api;

import app.model.ApiDataResponse2;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

public interface ProfileLoader {
    void loadProfile(int itemId, Callback2 callback2);

    interface Callback2{
        void onSuccess(Response<ApiDataResponse2> response);
        void onError(ApiError error);
    }
}
