package app.model;

import java.io.Serializable;
import s6.a_2;
import s6.c_2;

/**
 * A boxed id and a name, and either may be null. No accessors are defined.
 */
public class ShipperUser implements Serializable {
    @c_2(value = "id")
    @a_2
    private Integer id;
    @c_2(value = "name")
    @a_2
    private String name;
}
