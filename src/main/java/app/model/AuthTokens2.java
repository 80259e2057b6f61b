/*
 * Holds the token, access token and refresh token strings from an auth reply. It has no accessors,
 * so only reflection such as Gson's reaches them.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthTokens2 {

    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName("refresh_token")
    private String refreshToken;
}
