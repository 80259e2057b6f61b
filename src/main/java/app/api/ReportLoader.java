/*
 * Declares loading a report by id, reporting a FavouritesResponse response or an ApiError to the
 * callback.
 */
package app.api;

import app.model.FavouritesResponse;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

public interface ReportLoader{
    void loadReport(int reportId, Callback2 callback2);

    interface Callback2{
        void onSuccess(Response<FavouritesResponse> response);
        void onError(ApiError error);
    }
}
