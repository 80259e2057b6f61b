package contracts;

/**
 * Asks the server for a new access token in exchange for the refresh token.
 */
public interface TokenRequester {

    void requestToken(String refreshToken);
}
