package app.model;

import java.util.List;
import s6.a_2;
import s6.c_2;

/**
 * errors is a typed ErrorDetail list that starts null. data holds the AccountPorts payload.
 */
public class DetailResponse2 {

    @c_2(value = "errors")
    @a_2
    private List<ErrorDetail> errors = null;
    @c_2(value = "status")
    @a_2
    private String status;
    @c_2(value = "uid")
    @a_2
    private String uid;
    @c_2(value = "data")
    @a_2
    private AccountPorts data;


    public AccountPorts getData() {
        return data;
    }
}
