package app.model;

import java.io.Serializable;
import s6.a_2;
import s6.c_2;

/**
 * code has no getter; only name is exposed.
 */
public class DocumentType implements Serializable {

    @a_2
    @c_2("code")
    private String code;
    @a_2
    @c_2("name")
    private String name;

    public String getName() {
        return name;
    }
}
