package app.model;

import s6.a_2;
import s6.c_2;

public class MessageResponse2 {
    @a_2
    @c_2(value = "message")
    private String message;

    /**
     * id has no getter; only message is exposed.
     */
    @a_2
    @c_2(value = "id")
    private Integer id;

    public String getMessage() {
        return message;
    }
}
