/*
 * Declares searching within an organisation by query text, reporting a TokenStatusResponse
 * response or an ApiError to the callback.
 */
package app.api;

import app.model.TokenStatusResponse;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

public interface SearchLoader {
    void search(String organisation,String searchQuery, Callback2 callback2);

    interface Callback2{
        void onSuccess(Response<TokenStatusResponse> response);
        void onError(ApiError error);
    }
}
