/*
 * Fetches the port groups and answers through PortGroupCallback with a PortGroupsEnvelope response
 * or an ApiError.
 */
package contract;

import app.model.PortGroupsEnvelope;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public interface PortGroupSource {
    void fetchPortGroups(PortGroupCallback callback);

    interface PortGroupCallback {
        void onSuccess(Response<PortGroupsEnvelope> response);

        void onFailure(ApiError error);
    }
}
