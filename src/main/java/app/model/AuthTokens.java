package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;

/**
 * Access and refresh tokens, held exactly as received.
 */
public class AuthTokens {
    @ApiField
    @JsonKey("access_token")
    private String accessToken;
    @ApiField
    @JsonKey("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
