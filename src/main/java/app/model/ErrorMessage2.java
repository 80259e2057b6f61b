package app.model;

import s6.a_2;
import s6.c_2;

/**
 * message has no getter.
 */
public class ErrorMessage2 {

    @a_2
    @c_2("message")
    private String message;
}
