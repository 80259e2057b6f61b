/*
 * Fetches one user's profile by id through the shared ApiManager repository and relays the outcome
 * to a ChannelLoader.Callback2: the raw Response on success, the ApiError on failure.
 */
package presenters;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import app.api.ChannelLoader;
import app.model.UserDetailResponse;

import retrofit2.Response;

/**
 * Loads one user's profile. Errors and the raw Response go to the callback unchanged.
 */
public class BalanceRepository implements ChannelLoader {

    @Override
    public void loadChannel(int userId, final ChannelLoader.Callback2 callback) {
        // The handlers add no checks of their own. Whatever ApiCallback routes to handleSuccess,
        // body included, reaches onSuccess as is.
        ApiManager.getInstance().getRepository().fetchUserProfile(userId, new ApiCallback<UserDetailResponse>() {

            @Override
            public void handleError(ApiError error) {
                callback.onError(error);
            }

            @Override
            public void handleSuccess(Response<UserDetailResponse> response) {
                callback.onSuccess(response);
            }

        });
    }

}
