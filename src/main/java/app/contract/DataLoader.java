/*
 * load reports through its callback: onSuccess receives the container-size Response, and onError
 * receives an ApiError.
 */
package app.contract;

import app.model.ContainerSizeResponse;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public interface DataLoader {
    void load(DataLoaderCallback callback);

    interface DataLoaderCallback {
        void onSuccess(Response<ContainerSizeResponse> response);

        void onError(ApiError error);
    }
}
