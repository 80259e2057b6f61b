/*
 * Envelope for a port groups reply holding a status, a uid, an error list and a PortGroupsResponse
 * payload. The payload is the only field with a getter, and errors stays null when the key is
 * absent.
 */
package app.model;

import java.io.Serializable;
import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PortGroupsEnvelope implements Serializable {


    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("uid")
    private String uid;
    @Expose
    @SerializedName("data")
    private PortGroupsResponse data;
    @Expose
    @SerializedName("errors")
    private List<Error> errors = null;

    public PortGroupsResponse getData() {
        return data;
    }
}
