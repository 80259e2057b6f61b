/*
 * Holds whether a booking is waiting for a rating, together with that booking's id.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingRating {
    /**
     * This is a primitive, so a missing key reads as false, and the boxed bookingId is then null.
     */
    @SerializedName("pending_rating")
    @Expose
    private boolean pendingRating;
    @SerializedName("booking_id")
    @Expose
    private Integer bookingId;
}
