/*
 * Holds a vessel's name, image, capacity, rating, scheduled date ranges, count and chartering flag
 * as read from JSON. getImageUrl and getName delegate to getVesselImage and getVesselName.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Vessel implements Serializable {

    @SerializedName("vessel_name")
    @Expose
    private String vesselName;
    @SerializedName("vessel_image")
    @Expose
    private String vesselImage;
    /**
     * capacity and rating are primitives, so a missing key gives 0 rather than null.
     */
    @SerializedName("capacity")
    @Expose
    private long capacity;
    @SerializedName("rating")
    @Expose
    private float rating;
    /**
     * This list is null when "scheduled_dates" is missing, and it has no getter.
     */
    @SerializedName("scheduled_dates")
    @Expose
    private List<DateRange> scheduledDates;
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("is_chartering")
    @Expose
    private boolean isChartering;

    public long getCapacity() {
        return capacity;
    }

    public float getRating() {
        return rating;
    }

    public String getVesselImage() {
        return vesselImage;
    }

    public String getVesselName() {
        return vesselName;
    }

    public String getImageUrl() {
        return getVesselImage();
    }

    public String getName() {
        return getVesselName();
    }
}
