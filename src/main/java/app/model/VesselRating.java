/*
 * Serializable rating record with captain and vessel scores, a rating time, comments and a
 * full_name string. getCaptainRating and getVesselRating return the two score fields under shorter
 * names.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VesselRating implements Serializable {
    /**
     * The scores are primitive floats, so a missing key reads as 0, not null.
     */
    @Expose
    @SerializedName(value = "captain_rating_value")
    private float captainRatingValue;
    @Expose
    @SerializedName(value = "vessel_rating_value")
    private float vesselRatingValue;
    @Expose
    @SerializedName(value = "rated_dttm")
    private String ratedDttm;
    @Expose
    @SerializedName(value = "comments")
    private String comments;
    @Expose
    @SerializedName(value = "full_name")
    private String fullName;

    public float getCaptainRating() {
        return captainRatingValue;
    }

    public String getFullName() {
        return fullName;
    }

    public String getRatedDttm() {
        return ratedDttm;
    }

    public float getVesselRating() {
        return vesselRatingValue;
    }
}
