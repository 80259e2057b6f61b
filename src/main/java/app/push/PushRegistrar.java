package app.push;

import android.content.Context;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import app.model.ErrorDataResponse;
import retrofit2.Response;

/**
 * Ends the device's push registration on the server (DELETE /users/{id}/devices/{id}/), which
 * the app does when the server reports that the registration is no longer valid.
 */
public class PushRegistrar {

    private final Context context;

    public PushRegistrar(Context context) {
        this.context = context;
    }

    public void unregisterDevice(Integer userId, int userDeviceId) {
        ApiManager.getInstance().getRepository().unregisterDevice(userId, userDeviceId,
                new ApiCallback<ErrorDataResponse>() {
                    @Override
                    protected void handleSuccess(Response<ErrorDataResponse> result) {
                    }

                    @Override
                    protected void handleError(ApiError e) {
                    }
                });
    }
}
