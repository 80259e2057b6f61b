package app.model;

import java.util.List;
import s6.a_2;
import s6.c_2;

/**
 * Wraps one TripListPage. errors is an untyped list that starts null, so callers must check it
 * before use.
 */
public class DataResponse2 {
    @c_2("status")
    @a_2
    private String status;
    @c_2("data")
    @a_2
    private TripListPage data;
    @c_2("uid")
    @a_2
    private String uid;
    @c_2("errors")
    @a_2
    private List<Object> errors = null;

    public TripListPage getData() {
        return data;
    }

}
