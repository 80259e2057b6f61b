package app.model;

import s6.a_2;
import s6.c_2;

/**
 * No accessors, so status and the UserProfile2 payload can be read only by reflection.
 */
public class WrappedStatusResponse {

    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("data")
    private UserProfile2 data;
}
