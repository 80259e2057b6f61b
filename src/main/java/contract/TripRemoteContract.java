/*
 * Fetches trips either by count, answered with DetailResponse2, or as a new trip, answered with
 * HistoryResponse. Each has its own callback type, and both route errors to handleError.
 */
package contract;

import app.model.DetailResponse2;
import app.model.HistoryResponse;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public interface TripRemoteContract {
    void fetchTripsByCount(int count, TripCallback callback);

    void fetchNewTrip(NewTripCallback callback);

    interface TripCallback {
        void onTripsLoaded(Response<DetailResponse2> response);

        void handleError(ApiError error);
    }

    interface NewTripCallback {
        void onNewTripLoaded(Response<HistoryResponse> response);

        void handleError(ApiError error);
    }
}
