package app.model;

import s6.a_2;
import s6.c_2;

/**
 * Wraps one Reference. uid and status are raw strings.
 */
public class ReferenceResponse {

    @c_2(value = "data")
    @a_2
    private Reference data;

    @c_2(value = "uid")
    @a_2
    private String uid;

    @c_2(value = "status")
    @a_2
    private String status;

    public Reference getData() {
        return data;
    }
}
