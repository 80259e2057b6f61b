package app.model;

import s6.a_2;
import s6.c_2;

/**
 * Same fields as TokenStatusEnvelope. Neither has accessors, so values can be read only by
 * reflection.
 */
public class TokenStatusResponse {

    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("data")
    private AuthTokens2 data;
}
