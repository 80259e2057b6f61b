package app.model;

import s6.a_2;
import s6.c_2;

public class AppVersion {

    @a_2
    @c_2("id")
    private Integer id;

    public String getName() {
        return name;
    }

    /**
     * Returns a boxed Integer, which is null when value is unset. version and id have no getters.
     */
    public Integer getValue() {
        return value;
    }

    @a_2
    @c_2("name")
    private String name;

    @a_2
    @c_2("version")
    private String version;

    @a_2
    @c_2("value")
    private Integer value;
}
