package app.model;

import s6.a_2;
import s6.c_2;

/**
 * Same fields as TokenStatusResponse, with no accessors for either.
 */
public class TokenStatusEnvelope {

    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("data")
    private AuthTokens2 data;
}
