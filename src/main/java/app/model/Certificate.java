package app.model;

import java.io.Serializable;
import s6.a_2;
import s6.c_2;

public class Certificate implements Serializable {
    @c_2(value = "id")
    @a_2
    private Integer id;

    /**
     * expiryDate is typed Object, so its runtime type is whatever was assigned. Check the type
     * before casting it.
     */
    @c_2(value = "expiry_date")
    @a_2
    private Object expiryDate;

    @c_2(value = "name")
    @a_2
    private String name;

    @c_2(value = "code")
    @a_2
    private String code;

    public String getName() {
        return name;
    }
}
