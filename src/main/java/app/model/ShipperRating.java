/*
 * A shipper's rating as Gson reads it: a float score, the rater's full name, comments and a rating
 * timestamp string; the score is primitive, so a missing value becomes 0.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShipperRating implements Serializable {

    @SerializedName(value = "shipper_account_rating_value")
    @Expose
    private float shipperAccountRatingValue;
    @SerializedName(value = "rated_dttm")
    @Expose
    private String ratedDttm;
    @SerializedName(value = "comments")
    @Expose
    private String comments;
    @SerializedName(value = "full_name")
    @Expose
    private String fullName;

}
