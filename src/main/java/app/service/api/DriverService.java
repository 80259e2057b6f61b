/*
 * Declares getDriver, which takes a search string and answers through DriverCallback with either a
 * Response of ResponseWithUid or an ApiError.
 */
package app.service.api;

import app.model.ResponseWithUid;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public interface DriverService {
    void getDriver(String searchQuery, DriverCallback driverCallback);

    interface DriverCallback {
        void onSuccess(Response<ResponseWithUid> response);
        void onFailure(ApiError error);
    }
}
