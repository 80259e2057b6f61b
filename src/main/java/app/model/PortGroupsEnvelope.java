package app.model;

import java.io.Serializable;
import java.util.List;
import s6.a_2;
import s6.c_2;

/**
 * Only data has a getter; status, uid and errors have no accessor.
 */
public class PortGroupsEnvelope implements Serializable {


    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("uid")
    private String uid;
    @a_2
    @c_2("data")
    private PortGroupsResponse data;
    /**
     * Starts as null, not an empty list.
     */
    @a_2
    @c_2("errors")
    private List<Error> errors = null;

    public PortGroupsResponse getData() {
        return data;
    }
}
