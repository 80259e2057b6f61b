/*
 * Loads one vessel's registration details for a VesselDetailsView. selectVehicle passes the
 * account and vessel ids to VesselDetailsRemote, and the answer comes back to this object's
 * onSuccess or onFailure.
 */
package l2;

import com.solvavex.core.api.ApiError;

import app.model.VesselListResponse;
import app.service.api.SeatService;
import app.service.api.VehicleService;

import n2.VesselDetailsView;

import retrofit2.Response;

/**
 * Loads a vessel's registration details for VesselAdditionalDetailsActivity.
 */
public class SignUpPresenter implements VehicleService, SeatService.SeatCallback {

    private VesselDetailsView view;
    private final SeatService remote;

    public SignUpPresenter(VesselDetailsView view) {
        this.view = view;
        this.remote = new VesselDetailsRemote();
    }

    @Override
    public void selectVehicle(int accountId, int vesselId) {
        // The request is sent even when no view is attached; in that case the callbacks drop the
        // answer.
        remote.getSeats(accountId, vesselId, this);
    }

    @Override
    public void onSuccess(Response<VesselListResponse> response) {
        if (view != null && response.body() != null) {
            view.onVesselDetailsLoaded(response.body());
        }
    }

    @Override
    public void onFailure(ApiError error) {
        if (view != null) {
            view.showMessage(error.getError().getLabel());
        }
    }
}
