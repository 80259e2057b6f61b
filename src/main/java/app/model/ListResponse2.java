package app.model;

import java.util.List;
import s6.a_2;
import s6.c_2;

public class ListResponse2 {
    @a_2
    @c_2(value = "status")
    private String status;

    @a_2
    @c_2(value = "uid")
    private String uid;

    @a_2
    @c_2(value = "data")
    private BookingSummary data;

    /**
     * May be null rather than empty; only data has a getter.
     */
    @a_2
    @c_2(value = "errors")
    private List<ErrorDetail> errors = null;

    public BookingSummary getData() {
        return data;
    }
}
