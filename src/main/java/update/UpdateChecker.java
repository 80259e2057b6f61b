package update;

import com.solvavex.core.api.ApiError;

import app.model.AppVersionResponse;

import retrofit2.Response;

/**
 * Asks the server for the app versions it still supports.
 */
public interface UpdateChecker {
    void checkForUpdate(Callback callback);

    interface Callback {
        void onCheckSuccess(Response<AppVersionResponse> response);
        void onCheckError(ApiError error);
    }
}
