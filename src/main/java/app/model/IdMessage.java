package app.model;

import s6.a_2;
import s6.c_2;

public class IdMessage {
    /**
     * Primitive long, so a value that was never set reads as 0, indistinguishable from a real id
     * of 0.
     */
    @a_2
    @c_2(value = "id")
    private long id;

    @a_2
    @c_2(value = "message")
    private String message;

    public long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

}
