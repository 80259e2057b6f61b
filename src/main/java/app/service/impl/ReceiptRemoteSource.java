/*
 * Implements DataLoader by fetching a ContainerSizeResponse through the repository and relaying it
 * to the DataLoaderCallback; errors go to onError, which matches that callback's method names.
 */
package app.service.impl;

import app.model.ContainerSizeResponse;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import app.contract.DataLoader;
import retrofit2.Response;

public class ReceiptRemoteSource implements DataLoader {

    @Override
    public void load(DataLoaderCallback holdCallback) {
        // load takes no input, so the caller adds no parameters to the fetchContainerSize request.
        ApiManager.getInstance().getRepository().fetchContainerSize(new ApiCallback<ContainerSizeResponse>() {
            @Override
            protected void handleSuccess(Response<ContainerSizeResponse> response) {
                holdCallback.onSuccess(response);
            }

            @Override
            protected void handleError(ApiError apiError) {
                holdCallback.onError(apiError);
            }
        });
    }
}
