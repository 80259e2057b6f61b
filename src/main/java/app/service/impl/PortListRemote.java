/*
 * Adapts the repository's fetchGlobalPortsList callback to a PortListCallback. Failures go to
 * handleError, and successful responses go to onPortsLoaded without being inspected.
 */
package app.service.impl;

import app.model.DetailResponse2;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import contract.PortListRemoteContract;
import retrofit2.Response;

public class PortListRemote implements PortListRemoteContract {

    @Override
    public void fetchPorts(final PortListCallback callback) {
        ApiManager.getInstance().getRepository().fetchGlobalPortsList( new ApiCallback<DetailResponse2>() {
            @Override
            public void handleError(final ApiError t) {
                callback.handleError(t);
            }

            @Override
            public void handleSuccess(final Response<DetailResponse2> response) {
                // The body is not checked here; the presenter decides whether the response is
                // usable.
                callback.onPortsLoaded(response);

            }
        });
    }
}
