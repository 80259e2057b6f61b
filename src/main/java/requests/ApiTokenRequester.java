/*
 * Exchanges a refresh token for new session tokens and reports the outcome to a SessionListener. A
 * successful reply counts only if its body holds an access token. That token, and the refresh
 * token when present, are saved through a new TokenSession before onTokenRefreshed is called, so
 * the listener can retry with the stored token. Every other outcome, whether a failed call or a
 * reply lacking an access token, ends in onRefreshTokenError.
 */
package requests;

import com.solvavex.core.api.ApiCallback;
import com.solvavex.core.api.ApiError;
import com.solvavex.core.api.ApiManager;

import app.auth.request.RefreshRequest;
import app.model.AuthTokens;
import app.model.DataEnvelope;
import app.util.TokenSession;
import contracts.TokenRequester;
import listeners.SessionListener;
import retrofit2.Response;

/**
 * Renews the session through POST /auth/token-refresh/. The new tokens are stored before the
 * listener hears of them.
 */
public class ApiTokenRequester implements TokenRequester {

    private final SessionListener listener;

    public ApiTokenRequester(SessionListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestToken(String refreshToken) {
        RefreshRequest request = new RefreshRequest();
        request.setRefresh(refreshToken);
        ApiManager.getInstance().getRepository().refreshToken(request, new ApiCallback<DataEnvelope>() {
            @Override
            protected void handleSuccess(Response<DataEnvelope> result) {
                // A missing body and missing data are treated the same as a missing access token.
                AuthTokens tokens = result.body() != null ? result.body().getData() : null;
                if (tokens == null || tokens.getAccessToken() == null) {
                    listener.onRefreshTokenError();
                    return;
                }
                TokenSession session = new TokenSession();
                session.saveToken(tokens.getAccessToken());
                // When the reply carries no new refresh token, setSessionKey is skipped and
                // whatever it held before is not overwritten here.
                if (tokens.getRefreshToken() != null) session.setSessionKey(tokens.getRefreshToken());
                listener.onTokenRefreshed();
            }

            @Override
            protected void handleError(ApiError e) {
                listener.onRefreshTokenError();
            }
        });
    }
}
