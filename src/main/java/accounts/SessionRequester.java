/*
 * Declares a session request from a SocialLinkRequest, answered through SessionCallback with a
 * Retrofit StatusResponse response or an ApiError.
 */
package accounts;

import app.auth.request.SocialLinkRequest;

import app.model.StatusResponse;

import com.solvavex.core.api.ApiError;

import retrofit2.Response;

public interface SessionRequester {
    void requestSession(SocialLinkRequest savedSocialInfo, SessionCallback callback);
    interface SessionCallback {
    void onResponse(Response<StatusResponse> response);
    void onFailure(ApiError error);
}
}
