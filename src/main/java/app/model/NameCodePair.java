package app.model;

import java.io.Serializable;
import s6.a_2;
import s6.c_2;

/**
 * No accessors, so name and code can be read only by reflection.
 */
public class NameCodePair implements Serializable {


    @c_2("name")
    @a_2
    private String name;
    @c_2("code")
    @a_2
    private String code;
}
