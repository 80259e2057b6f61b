package n2;

import app.model.VesselListResponse;

/**
 * View of SignUpPresenter, which loads a vessel's registration details
 * (VesselAdditionalDetailsActivity).
 */
public interface VesselDetailsView {
    void onVesselDetailsLoaded(VesselListResponse vesselData);

    /** The token was refreshed: the screen loads the details again. */
    void onTokenRefreshed();

    void showMessage(String message);
}
