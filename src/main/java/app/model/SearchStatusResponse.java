package app.model;

import s6.a_2;
import s6.c_2;

/**
 * No accessors, so data, uid and status can be read only by reflection.
 */
public class SearchStatusResponse {

    @a_2
    @c_2("data")
    private MessageId data;
    @a_2
    @c_2("uid")
    private String uid;
    @a_2
    @c_2("status")
    private String status;
}
