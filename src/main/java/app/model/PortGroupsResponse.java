package app.model;

import java.util.List;
import s6.a_2;
import s6.c_2;

public class PortGroupsResponse {

    @a_2
    @c_2("port_groups")
    private List<PortSummary> portGroups;

    /**
     * Returns the stored list itself, not a copy, so caller changes affect this object.
     */
    public List<PortSummary> getPortGroups() {
        return portGroups;
    }
}
