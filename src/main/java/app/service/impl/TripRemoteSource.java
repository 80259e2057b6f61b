/*
 * Sends a BookingDetails request through the repository's fetchNauSearchListShipper call and
 * relays the DataResponse2 result or the ApiError to the TripSourceCallback's onTripSuccess or
 * onTripFailure.
 */
package app.service.impl;

import app.model.BookingDetails;
import app.model.DataResponse2;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import contract.TripSource;
import retrofit2.Response;

public class TripRemoteSource implements TripSource {
    @Override
    public void createTrip(TripSourceCallback reloadTask, BookingDetails request) {
        // The repository takes the callback first and the request second, the reverse of
        // createTrip's own parameter order.
        ApiManager.getInstance().getRepository().fetchNauSearchListShipper(new ApiCallback<DataResponse2>() {
            @Override
            public void handleError(ApiError apiError) {
                reloadTask.onTripFailure(apiError);
            }

            @Override
            public void handleSuccess(Response<DataResponse2> response) {
                reloadTask.onTripSuccess(response);
            }
        },request);
    }
}
