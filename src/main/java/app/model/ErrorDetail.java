package app.model;

import s6.a_2;
import s6.c_2;

public class ErrorDetail {

    /**
     * code is a boxed Integer, so compare it with equals rather than ==.
     */
    @c_2(value = "code")
    @a_2
    private Integer code;

    @c_2(value = "message")
    @a_2
    private String message;


    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
