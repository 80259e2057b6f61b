/*
 * Posts a favourite change for an account to the shared ApiManager repository through
 * addFavourite. It passes the response or error back, unchanged, to the BookingCallback.
 */
package presenter;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import app.auth.request.AddFavouriteRequest;
import app.model.DetailResponse;
import app.service.api.BookingService;

import retrofit2.Response;

/**
 * Posts a favourite change for an account.
 */
public class FavouriteRemote implements BookingService {

    @Override
    public void createBooking(Integer accountId, AddFavouriteRequest request, final BookingCallback callback) {
        // accountId is an Integer and is handed on as it is; FavouritePresenterImpl fills it from
        // SessionPrefs.
        ApiManager.getInstance().getRepository().addFavourite(accountId, request, new ApiCallback<DetailResponse>() {
            @Override
            protected void handleSuccess(Response<DetailResponse> response) {
                callback.onSuccess(response);
            }

            @Override
            protected void handleError(ApiError error) {
                callback.onFailure(error);
            }
        });
    }
}
