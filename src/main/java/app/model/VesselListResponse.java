/*
 * Response envelope with data, status, uid and errors fields, where only data has a getter.
 * Reaching the vessel takes getData().getVessels(), and either step can return null.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VesselListResponse {
    public VesselList getData() {
        return data;
    }

    @SerializedName("data")
    @Expose
    private VesselList data;

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("errors")
    @Expose
    private List<Object> errors = null;

}
