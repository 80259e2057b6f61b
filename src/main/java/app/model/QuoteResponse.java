package app.model;

import java.util.List;
import s6.a_2;
import s6.c_2;

/**
 * Wraps one VesselTrip. errors is untyped and starts null, so callers must check it before
 * reading.
 */
public class QuoteResponse {

    @c_2(value = "data")
    @a_2
    private VesselTrip data;
    @c_2(value = "errors")
    @a_2
    private List<Object> errors = null;
    @c_2(value = "status")
    @a_2
    private String status;
    @c_2(value = "uid")
    @a_2
    private String uid;

    public VesselTrip getData() {
        return data;
    }
}
