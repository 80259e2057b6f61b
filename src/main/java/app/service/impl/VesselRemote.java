/*
 * Wraps two repository calls that both return a TripHistoryEnvelope. fetchVesselsByName calls
 * deleteSearchItems with the name and edit state and reports to onVesselsLoaded. fetchVessel calls
 * fetchRecentSearchList with the name and reports to onVesselLoaded. Errors from both go to the
 * callback's handleError, and responses are forwarded without inspection.
 */
package app.service.impl;

import app.model.TripHistoryEnvelope;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import contract.VesselRemoteContract;
import retrofit2.Response;

public class VesselRemote implements VesselRemoteContract {
    @Override
    public void fetchVesselsByName(final String name,
                                   final String editState,
                                   final VesselsByNameCallback callback) {
        // The name and edit state are passed through in the same order; TripFormPresenter routes
        // the reply to showVessels.
        ApiManager.getInstance().getRepository().deleteSearchItems( name, editState,new ApiCallback<TripHistoryEnvelope>() {
            @Override
            public void handleError(final ApiError t) {
                callback.handleError(t);
            }

            @Override
            public void handleSuccess(final Response<TripHistoryEnvelope> response) {
                callback.onVesselsLoaded(response);

            }
        });
    }

    @Override
    public void fetchVessel(final String name, final VesselCallback callback) {
        // The name is passed through unchanged; TripFormPresenter routes the reply to showVessel.
        ApiManager.getInstance().getRepository().fetchRecentSearchList( name, new ApiCallback<TripHistoryEnvelope>() {
            @Override
            public void handleError(final ApiError t) {
                callback.handleError(t);
            }

            @Override
            public void handleSuccess(final Response<TripHistoryEnvelope> response) {
                callback.onVesselLoaded(response);

            }
        });
    }
}
