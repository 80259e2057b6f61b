/*
 * Declares getSeats for a trip id and vessel id pair, answered through SeatCallback with a
 * VesselListResponse response or an ApiError.
 */
package app.service.api;

import app.model.VesselListResponse;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public interface SeatService {
    void getSeats(int tripId, int vesselId, SeatCallback seatCallback);

    interface SeatCallback {
        void onSuccess(Response<VesselListResponse> response);
        void onFailure(ApiError error);
    }
}
