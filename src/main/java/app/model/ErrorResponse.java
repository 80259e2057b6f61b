package app.model;

import s6.a_2;
import s6.c_2;

/**
 * Adds a message field to BaseResponse with no getter.
 */
public class ErrorResponse extends BaseResponse {


    @a_2
    @c_2("message")
    private String message;
}
