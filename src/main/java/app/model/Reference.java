package app.model;

import s6.a_2;
import s6.c_2;

/**
 * id is boxed and may be null. message stays a raw string.
 */
public class Reference
{

    @c_2(value = "id")
    @a_2
    private Integer id;

    @c_2(value = "message")
    @a_2
    private String message;

    public Integer getId() {
        return id;
    }
}
