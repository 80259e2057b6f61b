/*
 * Holds the list of port group summaries found under port_groups; the getter returns that list,
 * which is null if the key is missing.
 */
package app.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PortGroupsResponse {

    @Expose
    @SerializedName("port_groups")
    private List<PortSummary> portGroups;

    public List<PortSummary> getPortGroups() {
        return portGroups;
    }
}
