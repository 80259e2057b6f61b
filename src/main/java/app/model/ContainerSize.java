package app.model;

import java.io.Serializable;
import s6.a_2;
import s6.c_2;

/**
 * Default serialization writes id, code and name, even though only code and name have getters
 * here.
 */
public class ContainerSize implements Serializable {
    @c_2(value = "id")
    @a_2
    private Integer id;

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
