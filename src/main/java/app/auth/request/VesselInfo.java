package app.auth.request;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unset fields go out as follows: vesselId, a primitive int, is sent as 0, while the boxed fields
 * stay null.
 */
public class VesselInfo {
    @Expose
    @SerializedName(value = "is_chartering")
    private Boolean chartering;

    @Expose
    @SerializedName(value = "vessel_id")
    private int vesselId;

    @Expose
    @SerializedName(value = "captain_id")
    private Integer captainId;

    @Expose
    @SerializedName(value = "port_list")
    private List<Object> portList;
}
