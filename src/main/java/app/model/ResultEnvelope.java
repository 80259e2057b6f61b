package app.model;

import s6.a_2;
import s6.c_2;

/**
 * Wraps one ResultInfo. uid and status are raw strings, and no accessors are defined.
 */
public class ResultEnvelope {

    @c_2(value = "data")
    @a_2
    private ResultInfo data;
    @c_2(value = "uid")
    @a_2
    private String uid;
    @c_2(value = "status")
    @a_2
    private String status;

}
