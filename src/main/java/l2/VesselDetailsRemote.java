/*
 * Relays a vessel-details request for an account and vessel to the shared ApiManager repository.
 * It then hands the response or the error, unchanged, to the SeatCallback given to getSeats.
 */
package l2;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import app.model.VesselListResponse;
import app.service.api.SeatService;

import retrofit2.Response;

/**
 * Requests the details of one vessel of an account.
 */
public class VesselDetailsRemote implements SeatService {

    @Override
    public void getSeats(int accountId, int vesselId, final SeatCallback callback) {
        // The account id comes first and the vessel id second, matching getSeats' own parameters.
        ApiManager.getInstance().getRepository().fetchVesselDetails(accountId, vesselId, new ApiCallback<VesselListResponse>() {
            @Override
            protected void handleSuccess(Response<VesselListResponse> response) {
                callback.onSuccess(response);
            }

            @Override
            protected void handleError(ApiError error) {
                callback.onFailure(error);
            }
        });
    }
}
