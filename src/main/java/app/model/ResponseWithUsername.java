package app.model;

import java.util.List;
import s6.a_2;
import s6.c_2;

public class ResponseWithUsername {

    @a_2
    @c_2(value = "username")
    private String username;

    @a_2
    @c_2(value = "data")
    private CountryList data;

    @a_2
    @c_2(value = "status")
    private String status;

    /**
     * Element type is Object, so entries need casting; the list may be null.
     */
    @a_2
    @c_2(value = "errors")
    private List<Object> errors = null;

    public CountryList getData() {
        return data;
    }
}
