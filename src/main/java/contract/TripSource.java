/*
 * Creates a trip from a BookingDetails request, and TripSourceCallback receives a DataResponse2
 * response or an ApiError.
 */
package contract;

import app.model.BookingDetails;
import app.model.DataResponse2;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public interface TripSource {
    void createTrip(TripSourceCallback callback, BookingDetails request);

    interface TripSourceCallback {
        void onTripSuccess(Response<DataResponse2> response);

        void onTripFailure(ApiError error);
    }
}
