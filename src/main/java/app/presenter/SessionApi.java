/*
 * Sends a SocialLinkRequest to the shared ApiManager repository's linkSocialMedia call and relays
 * the outcome to the SessionCallback. Errors go to onFailure and StatusResponse responses to
 * onResponse, where the caller decides from the status text whether linking worked.
 */
package app.presenter;

import accounts.SessionRequester;
import app.auth.request.SocialLinkRequest;
import app.model.StatusResponse;
import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;
import retrofit2.Response;

public class SessionApi implements SessionRequester {

    @Override
    public void requestSession(SocialLinkRequest request, SessionRequester.SessionCallback callback) {
        ApiManager.getInstance()
                .getRepository()
                .linkSocialMedia(request, new ApiCallback<StatusResponse>() {
                    @Override
                    public void handleError(ApiError error) {
                        callback.onFailure(error);
                    }

                    @Override
                    public void handleSuccess(Response<StatusResponse> response) {
                        callback.onResponse(response);
                    }
                });
    }
}
