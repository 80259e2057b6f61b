/*
 * Declares createBooking, which takes an Integer id, an AddFavouriteRequest and a BookingCallback
 * and returns nothing; the callback receives either a Retrofit Response of DetailResponse or an
 * ApiError.
 */
package app.service.api;

import app.auth.request.AddFavouriteRequest;
import app.model.DetailResponse;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public interface BookingService {
    void createBooking(Integer selectedID, AddFavouriteRequest userProfileModel, BookingCallback premiumCallback);

    interface BookingCallback {
        void onSuccess(Response<DetailResponse> response);
        void onFailure(ApiError error);
    }
}
