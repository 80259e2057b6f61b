package app.model;

import java.util.List;
import s6.a_2;
import s6.c_2;

public class ApiResult {

    @a_2
    @c_2(value = "status")
    private String status;

    @a_2
    @c_2(value = "data")
    private WaitingTime data;

    /**
     * May stay null rather than empty, so callers must null-check before iterating.
     */
    @a_2
    @c_2(value = "errors")
    private List<ErrorDetail> errors = null;

    public WaitingTime getData() {
        return data;
    }

    public List<ErrorDetail> getErrors() {
        return errors;
    }

    public String getStatus() {
        return status;
    }


}
