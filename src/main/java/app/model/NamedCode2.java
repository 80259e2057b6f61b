package app.model;

import java.io.Serializable;
import s6.a_2;
import s6.c_2;

/**
 * Serializable; only name has a getter, and code stays private.
 */
public class NamedCode2 implements Serializable {
    @a_2
    @c_2(value = "code")
    private String code;

    @a_2
    @c_2(value = "name")
    private String name;

    public String getName() {
        return name;
    }
}
