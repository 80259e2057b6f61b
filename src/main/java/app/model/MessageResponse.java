package app.model;

import s6.a_2;
import s6.c_2;

public class MessageResponse {

    @a_2
    @c_2("message")
    private String message;

    /**
     * Returns null when message was never assigned.
     */
    public String getMessage() {
        return message;
    }
}
