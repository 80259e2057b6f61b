/*
 * Implements UpdateChecker by asking the shared ApiManager repository for the least supported app
 * version. The raw Response or the ApiError goes to the caller's Callback unchanged.
 */
package updater;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import app.model.AppVersionResponse;
import update.UpdateChecker;

import retrofit2.Response;

public class AppUpdateChecker implements UpdateChecker {

    @Override
    public void checkForUpdate(Callback callback) {
        // callback needs no final modifier: it is never reassigned, so the anonymous class may
        // capture it.
        ApiManager.getInstance().getRepository().fetchLeastSupportedAppVersion(new ApiCallback<AppVersionResponse>() {
            @Override
            public void handleSuccess(Response<AppVersionResponse> response) {
                callback.onCheckSuccess(response);
            }

            @Override
            public void handleError(ApiError error) {
                callback.onCheckError(error);
            }
        });
    }
}
