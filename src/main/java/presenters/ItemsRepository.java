/*
 * Requests account details by id from fetchAccountDetails. It relays the API's error or response
 * unchanged to the given Callback2 once the asynchronous call completes.
 */
package presenters;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiManager;
import com.solvavex.core.api.ApiError;

import app.api.PageLoader;
import app.model.ApiResponseData;

import retrofit2.Response;

public class ItemsRepository implements PageLoader {

    @Override
    public void loadPage(int id, final PageLoader.Callback2 callback) {
        ApiManager.getInstance().getRepository().fetchAccountDetails(id, new ApiCallback<ApiResponseData>() {

            @Override
            public void handleError(ApiError error) {
                callback.onError(error);
            }

            @Override
            public void handleSuccess(Response<ApiResponseData> response) {
                callback.onSuccess(response);
            }

        });
    }

}
