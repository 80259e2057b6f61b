package app.model;

import java.util.List;
import s6.a_2;
import s6.c_2;

/**
 * errors and warning start null, so callers must check for null before iterating them, not only
 * for an empty list.
 */
public class BaseResponse {

    @c_2("errors")
    @a_2
    private List<Error> errors = null;
    @c_2("status")
    @a_2
    private String status;
    @c_2("warning")
    @a_2
    private List<CargoItem> warning = null;

    public List<Error> getErrors() {
        return errors;
    }

    public String getStatus() {
        return status;
    }

    public List<CargoItem> getWarning() {
        return warning;
    }
}
