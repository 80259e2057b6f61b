/*
 * Fetches the port list and reports either a DetailResponse2 response to onPortsLoaded or an
 * ApiError to handleError.
 */
package contract;

import app.model.DetailResponse2;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public interface PortListRemoteContract {
    void fetchPorts(PortListCallback callback);

    interface PortListCallback {
        void onPortsLoaded(Response<DetailResponse2> response);

        void handleError(ApiError error);
    }
}
