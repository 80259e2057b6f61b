/*
 * Holds a trip's status string, captain id, a boxed chartering flag and an untyped segment list
 * from JSON, with no accessors.
 */
package app.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripStatus {

    @Expose
    @SerializedName("trip_status")
    private String tripStatus;
    @Expose
    @SerializedName("captain_id")
    private Integer captainId;
    @Expose
    @SerializedName("is_chartering")
    private Boolean chartering;
    @Expose
    @SerializedName("segment_list")
    private List<Object> segmentList = null;
}
