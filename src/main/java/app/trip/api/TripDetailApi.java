package app.trip.api;

import app.model.QuoteResponse;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public interface TripDetailApi {
    void fetchTripDetail(int tripId, DetailCallback callback);

    interface DetailCallback {
        void onTripDetail(Response<QuoteResponse> response);

        void onError(ApiError error);
    }
}
