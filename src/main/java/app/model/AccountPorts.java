package app.model;

import java.util.List;
import s6.a_2;
import s6.c_2;

public class AccountPorts {

    @a_2
    @c_2("ports")
    private List<Port2> ports;
    /**
     * Elements are plain Object with no getter, so the list is never read through this class.
     */
    @a_2
    @c_2("account_port_details")
    private List<Object> accountPortDetails;

    public List<Port2> getPorts() {
        return ports;
    }
}
