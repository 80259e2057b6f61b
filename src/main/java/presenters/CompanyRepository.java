/*
 * Requests a company profile by id from fetchCompanyProfile and relays the API's error or response
 * unchanged to the given Callback2.
 */
package presenters;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiManager;
import com.solvavex.core.api.ApiError;

import app.api.ProfileLoader;
import app.model.ApiDataResponse2;

import retrofit2.Response;

public class CompanyRepository implements ProfileLoader {

    @Override
    public void loadProfile(int id, final ProfileLoader.Callback2 callback) {
        // The call is asynchronous; the callback methods run when it completes.
        ApiManager.getInstance().getRepository().fetchCompanyProfile(id, new ApiCallback<ApiDataResponse2>() {

            @Override
            public void handleError(ApiError error) {
                callback.onError(error);
            }

            @Override
            public void handleSuccess(Response<ApiDataResponse2> response) {
                callback.onSuccess(response);
            }

        });
    }

}
