package app.model;

import java.io.Serializable;
import s6.a_2;
import s6.c_2;

/**
 * A serializable pair of code and name, with no accessors. Either string may be null.
 */
public class NamedCode implements Serializable {

    @c_2(value = "code")
    @a_2
    private String code;

    @c_2(value = "name")
    @a_2
    private String name;

    
}
