package app.model;

import s6.a_2;
import s6.c_2;

/**
 * Wraps a single MessageId. status stays a raw string and is never parsed here.
 */
public class LookupResponse {

    @c_2(value = "status")
    @a_2
    private String status;

    @c_2(value = "data")
    @a_2
    private MessageId data;



    public MessageId getData() {
        return data;
    }
}
