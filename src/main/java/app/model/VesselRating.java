package app.model;

import java.io.Serializable;
import json.ApiField;
import json.JsonKey;

/**
 * One rating entry. The keys ending in _value are read through getCaptainRating and
 * getVesselRating.
 */
public class VesselRating implements Serializable {
    /**
     * Primitive floats, so a rating is never null.
     */
    @ApiField
    @JsonKey(value = "captain_rating_value")
    private float captainRatingValue;
    @ApiField
    @JsonKey(value = "vessel_rating_value")
    private float vesselRatingValue;
    @ApiField
    @JsonKey(value = "rated_dttm")
    private String ratedDttm;
    @ApiField
    @JsonKey(value = "comments")
    private String comments;
    @ApiField
    @JsonKey(value = "full_name")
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
