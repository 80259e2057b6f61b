package app.model;

import s6.a_2;
import s6.c_2;

/**
 * No getters or setters, so message and id can be read only by reflection.
 */
public class MessageWithId {

    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("id")
    private Integer id;
}
