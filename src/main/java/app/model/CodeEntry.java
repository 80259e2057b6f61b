package app.model;

import s6.a_2;
import s6.c_2;

/**
 * Pairs a code with a name as plain strings, and either may be null.
 */
public class CodeEntry {
    @a_2
    @c_2(value = "code")
    private String code;

    @a_2
    @c_2(value = "name")
    private String name;

    public String getCode() {
        return code;
    }

}
