package app.model;

import java.util.List;
import s6.a_2;
import s6.c_2;

/**
 * Only data has a getter; status, uid and errors have no accessor.
 */
public class ApiDataResponse2 {


    public Company getData() {
        return data;
    }

    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("data")
    private Company data;
    @a_2
    @c_2("uid")
    private String uid;
    /**
     * Starts as null, not an empty list, so check for null before iterating.
     */
    @a_2
    @c_2("errors")
    private List<Error> errors = null;
}
