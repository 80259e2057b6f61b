/*
 * Reply envelope for a quote, with a VesselTrip under data; errors keeps raw untyped entries, and
 * only data has a getter.
 */
package app.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuoteResponse {

    @SerializedName(value = "data")
    @Expose
    private VesselTrip data;
    @SerializedName(value = "errors")
    @Expose
    private List<Object> errors = null;
    @SerializedName(value = "status")
    @Expose
    private String status;
    @SerializedName(value = "uid")
    @Expose
    private String uid;

    public VesselTrip getData() {
        return data;
    }
}
