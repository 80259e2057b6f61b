/*
 * Keeps the login session in the SessionPrefs singleton: the auth token, the expiry claim read
 * from its payload, and the refresh key. refreshToken sends the stored refresh key through a
 * requester that exists only after setListener has been called.
 */
package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.SessionPrefs;
import contracts.TokenRequester;
import listeners.SessionListener;
import requests.ApiTokenRequester;

public class TokenSession {

    private SessionListener listener;
    private TokenRequester tokenRequester = null;

    private final SessionPrefs authStore;

    public TokenSession() {
        authStore = SessionPrefs.getInstance();
    }

    public void saveToken(String token) {

        // The token and its flag are saved before decoding, so they stay stored even when the
        // payload cannot be parsed.
        authStore.saveSecureAlias(token);
        authStore.setAuthorizationToken(true);
        // The payload is the second dot-separated part of the token
        String[] split_string = token.split("\\.");
        // The token is treated as dot-separated parts, and its URL-safe Base64 payload is decoded
        // as UTF-8 JSON.
        String base64EncodedBody = split_string[1];
        byte[] decodedBytes = Base64.decode(base64EncodedBody, android.util.Base64.URL_SAFE);
        String body = new String(decodedBytes, StandardCharsets.UTF_8);

        try {
            JSONObject tokenData = new JSONObject(body);
            String tokenExpireTime = tokenData.getString("exp");
            // An empty expiry value is not saved, so any earlier stored expiry is kept.
            if (!tokenExpireTime.equals("")) {
                authStore.setTokenExpiresIn(tokenExpireTime);
            }

        }catch (JSONException e) {
            AppUtils.logError(e);
            e.printStackTrace();
        }

    }

    public void setSessionKey(String sessionKey) {
        authStore.setRefreshToken(sessionKey);
    }

    public void setListener(SessionListener listener) {
        this.listener = listener;
        // Setting a listener also creates the requester bound to it; calling again replaces both.
        tokenRequester = new ApiTokenRequester(listener);
    }

    public void refreshToken() {
        // Without a requester the listener is told the session expired, so setListener must come
        // first.
        if (tokenRequester != null) {
            tokenRequester.requestToken(authStore.getRefreshToken());
        } else {
            listener.onSessionExpired();
        }
    }
}
