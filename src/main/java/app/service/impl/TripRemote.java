/*
 * Package-private adapter constructed by TripDetailPresenter. fetchTripsByCount requests the
 * global ports list and returns it through onTripsLoaded. fetchNewTrip requests the recent-search
 * list with the fixed arguments "new" and "trip" and returns it through onNewTripLoaded. Errors
 * from either call go to the callback's handleError.
 */
package app.service.impl;

import app.model.DetailResponse2;
import app.model.HistoryResponse;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import contract.TripRemoteContract;
import retrofit2.Response;

class TripRemote implements TripRemoteContract {
    @Override
    public void fetchTripsByCount(final int count, final TripCallback callback) {
        // Makes the same repository call as PortListRemote.fetchPorts but reports through a
        // TripCallback.
        ApiManager.getInstance().getRepository().fetchGlobalPortsList( new ApiCallback<DetailResponse2>() {
            @Override
            public void handleError(final ApiError t) {
                callback.handleError(t);
            }

            @Override
            public void handleSuccess(final Response<DetailResponse2> response) {
                callback.onTripsLoaded(response);

            }
        });
    }

    @Override
    public void fetchNewTrip(final NewTripCallback callback) {
        // Both string arguments are fixed, so every call requests the same list.
        ApiManager.getInstance().getRepository().fetchPortRecentSearchList( "new", "trip", new ApiCallback<HistoryResponse>() {
            @Override
            public void handleError(final ApiError t) {
                callback.handleError(t);
            }

            @Override
            public void handleSuccess(final Response<HistoryResponse> response) {
                // The response is forwarded without inspection; TripDetailPresenter passes its
                // body straight to the view.
                callback.onNewTripLoaded(response);

            }
        });
    }
}
