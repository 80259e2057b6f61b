/*
 * Receives a lookup's outcome: the response carrying a UidDataResponse, or an ApiError.
 */
package contract;

import app.model.UidDataResponse;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public interface LookupCallback {
    void onLookupLoaded(Response<UidDataResponse> response);

    void onLookupError(ApiError error);
}
