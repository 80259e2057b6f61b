/*
 * Requests the favourites list for an id from fetchFavouritesList with the fixed type string
 * "SHPR". It relays the error or response unchanged to the caller's Callback2.
 */
package presenters;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiManager;
import com.solvavex.core.api.ApiError;

import app.api.ReportLoader;
import app.model.FavouritesResponse;

import retrofit2.Response;

/**
 * The class is package-private, so only code in the presenters package can create it.
 */
class ShippingRepository implements ReportLoader {
    
    @Override
    public void loadReport(int id, final ReportLoader.Callback2 callback) {
        ApiManager.getInstance().getRepository().fetchFavouritesList(id, "SHPR", new ApiCallback<FavouritesResponse>() {
            
            @Override
            protected void handleError(ApiError error) {
                callback.onError(error);
            }

            @Override
            protected void handleSuccess(Response<FavouritesResponse> response) {
                callback.onSuccess(response);
            }

        });
    }

}
