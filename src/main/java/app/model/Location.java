package app.model;

import java.io.Serializable;
import s6.a_2;
import s6.c_2;

/**
 * A serializable code and name pair. Either string may be null.
 */
public class Location implements Serializable {
    @c_2(value = "code")
    @a_2
    private String code;

    @c_2(value = "name")
    @a_2
    private String name;
    
    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
