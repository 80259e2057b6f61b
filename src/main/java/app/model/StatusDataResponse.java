package app.model;

import s6.a_2;
import s6.c_2;

/**
 * Holds a status string and a MessageOnly payload; either getter returns null if its field was
 * never assigned.
 */
public class StatusDataResponse {

    public MessageOnly getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("data")
    private MessageOnly data;
}
