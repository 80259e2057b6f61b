package app.model;

import s6.a_2;
import s6.c_2;

/**
 * Status plus a MessageResponse2 payload; only the payload has a getter.
 */
public class BaseResponse2 {
    @a_2
    @c_2(value = "status")
    private String status;

    @a_2
    @c_2(value = "data")
    private MessageResponse2 data;

    public MessageResponse2 getData() {
        return data;
    }
}
