package app.model;

import java.io.Serializable;
import s6.a_2;
import s6.c_2;

/**
 * Dates are raw strings. Nothing here parses them or checks that start comes before end.
 */
public class DateRange implements Serializable {

    @a_2
    @c_2("start_date")
    private String startDate;
    @a_2
    @c_2("end_date")
    private String endDate;

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }
}
