package app.model;

import s6.a_2;
import s6.c_2;

public class MessageStatusResponse {

    @a_2
    @c_2("status")
    private String status;

    public MessageResponse getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    @a_2
    @c_2("data")
    private MessageResponse data;
    /**
     * uid has no getter.
     */
    @c_2("uid")
    private String uid;
}
