package app.model;

import java.io.Serializable;
import s6.a_2;
import s6.c_2;

/**
 * Serializable, but it declares no accessors, so the fields are reachable only inside the class or
 * by reflection.
 */
public class CountryData implements Serializable {

    @a_2
    @c_2(value = "code")
    private String code;

    @a_2
    @c_2(value = "iso_code_3")
    private String isoCode3;

    @a_2
    @c_2(value = "name")
    private String name;

}
