package listeners;

/**
 * Listener of a TokenSession. TokenSession calls onSessionExpired when it has no requester; its
 * requester calls onTokenRefreshed once a new token is saved and onRefreshTokenError when the
 * refresh fails.
 */
public interface SessionListener {
    void onSessionExpired();

    void onTokenRefreshed();

    void onRefreshTokenError();
}
