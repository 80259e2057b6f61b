/*
 * Holds a JSON reply with a list of ports and a list of account port details read as untyped
 * objects. Two getters both return the ports list.
 */
package app.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountPorts {

    @Expose
    @SerializedName("ports")
    private List<Port2> ports;
    @Expose
    @SerializedName("account_port_details")
    private List<Object> accountPortDetails;

    public List<Port2> getPorts() {
        return ports;
    }

    /** Same list (PortsSearchActivity's name). */
    public List<Port2> getItems() {
        return ports;
    }
}
