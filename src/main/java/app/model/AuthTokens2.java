package app.model;

import s6.a_2;
import s6.c_2;

/**
 * No accessors, so the token fields can be read only by reflection.
 */
public class AuthTokens2 {

    @a_2
    @c_2("token")
    private String token;
    @a_2
    @c_2("access_token")
    private String accessToken;
    @a_2
    @c_2("refresh_token")
    private String refreshToken;
}
