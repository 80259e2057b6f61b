/*
 * Declares loading a list from an offset for an organisation, answering with a
 * SearchStatusResponse response or an ApiError.
 */
package app.api;

import app.model.SearchStatusResponse;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

public interface ListLoader {
    void loadList(int offset,String organisation, Callback2 callback2);

    interface Callback2{
        void onSuccess(Response<SearchStatusResponse> response);
        void onError(ApiError error);
    }
}
