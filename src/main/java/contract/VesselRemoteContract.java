/*
 * Looks vessels up two ways: by a search string alone, or by ids and a search string. Both answer
 * with a TripHistoryEnvelope response, or an ApiError through handleError.
 */
package contract;

import app.model.TripHistoryEnvelope;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public interface VesselRemoteContract {
    void fetchVessel(String searchFor, VesselCallback callback);

    void fetchVesselsByName(String ids, String searchFor, VesselsByNameCallback callback);

    interface VesselCallback {
        void onVesselLoaded(Response<TripHistoryEnvelope> response);

        void handleError(ApiError error);
    }

    interface VesselsByNameCallback {
        void onVesselsLoaded(Response<TripHistoryEnvelope> response);

        void handleError(ApiError error);
    }
}
