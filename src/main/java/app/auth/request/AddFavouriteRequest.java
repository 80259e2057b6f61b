/*
 * Gson body for a favourite toggle: the vessel id, a true or false flag, and a source string.
 */
package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Marks a vessel as a favourite of the account, or removes it.
 */
public class AddFavouriteRequest {
    @Expose
    @SerializedName("vessel_id")
    private Integer vesselId;
    /**
     * Primitive, so a flag that is never set is sent as false.
     */
    @Expose
    @SerializedName("is_favourite")
    private boolean favourite;
    @Expose
    @SerializedName("source")
    private String source;

    public void setVesselId(Integer vesselId) {
        this.vesselId = vesselId;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Writes the same source field as setSource, so whichever of the two is called last decides
     * the value sent.
     */
    public void setUserType(String userType) {
        this.source = userType;
    }
}
