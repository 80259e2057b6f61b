/*
 * Relays the repository's fetchPortGroups result to a PortGroupCallback, mapping the ApiCallback's
 * success path to onSuccess and its error path to onFailure without changing either.
 */
package app.service.impl;

import app.model.PortGroupsEnvelope;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import contract.PortGroupSource;
import retrofit2.Response;

public class PortGroupRemoteSource implements PortGroupSource {
    @Override
    public void fetchPortGroups(PortGroupCallback startHandler) {
        // The callback is the only argument passed to the repository.
        ApiManager.getInstance().getRepository().fetchPortGroups(new ApiCallback<PortGroupsEnvelope>() {
            @Override
            protected void handleSuccess(Response<PortGroupsEnvelope> response) {
               startHandler.onSuccess(response);
            }

            @Override
            protected void handleError(ApiError apiError) {
                startHandler.onFailure(apiError);
            }
        });
    }

}
