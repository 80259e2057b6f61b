/*
 * Fetches a trip's QuoteResponse by passing the id to the repository's fetchTripDetail. It relays
 * the reply to onTripDetail, or the ApiError to onError, on the given DetailCallback. It holds no
 * state, so each call stands alone.
 */
package trip;

import app.model.QuoteResponse;
import app.trip.api.TripDetailApi;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import retrofit2.Response;

public class TripDetailFetcher implements TripDetailApi
{
    public TripDetailFetcher()
    {
    }

    @Override
    public void fetchTripDetail(int locationId, final DetailCallback callback)
    {
        ApiManager.getInstance().getRepository().fetchTripDetail(locationId, new ApiCallback<QuoteResponse>() {
            @Override
            protected void handleSuccess(Response<QuoteResponse> result) {
                callback.onTripDetail(result);
            }

            @Override
            protected void handleError(ApiError error) {
                callback.onError(error);
            }
        });
    }
}
