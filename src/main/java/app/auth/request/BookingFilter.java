/*
 * Gson body for a booking rating, with two numeric scores, a feedback text and a rating type.
 */
package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The shipper's rating of a finished booking: the carrier, the captain and a feedback text.
 */
public class BookingFilter {
    /**
     * Both ratings are primitive ints, so an unrated score is sent as 0. This class enforces no
     * range on the values.
     */
    @Expose
    @SerializedName("carrier_rating")
    private int carrierRating;
    @Expose
    @SerializedName("captain_rating")
    private int captainRating;
    @Expose
    @SerializedName("feedback")
    private String feedback;
    @Expose
    @SerializedName("rating_type")
    private String ratingType;

    public void setCarrierRating(int carrierRating) {
        this.carrierRating = carrierRating;
    }

    public void setCaptainRating(int captainRating) {
        this.captainRating = captainRating;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setRatingType(String ratingType) {
        this.ratingType = ratingType;
    }
}
