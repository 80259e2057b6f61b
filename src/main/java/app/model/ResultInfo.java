package app.model;

import s6.a_2;
import s6.c_2;

/**
 * A boxed id plus a message string, and either may be null.
 */
public class ResultInfo {
    @c_2(value = "id")
    @a_2
    private Integer id;
    @c_2(value = "message")
    @a_2
    private String message;
}
