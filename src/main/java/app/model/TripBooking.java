/*
 * Describes a change to a booking on a trip, as read from JSON. It holds tolerances, account and
 * user ids, trip, quote, booking and segment ids, ports, vessel, capacity, pick-up and drop-off
 * dates, timestamps, prices and the nested quote details. Plain getters return the raw fields. A
 * second set of accessors at the end exposes some of them again under other names, converting
 * quoteId and inquiryId between Integer and Long along the way.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripBooking implements Serializable {

    @Expose
    @SerializedName("min_tolerance_value")
    private Integer minToleranceValue;

    @Expose
    @SerializedName("max_tolerance_value")
    private Integer maxToleranceValue;

    @Expose
    @SerializedName("account_id")
    private Integer accountId;

    @Expose
    @SerializedName("user_id")
    private Integer userId;

    @Expose
    @SerializedName("full_name")
    private String fullName;

    @Expose
    @SerializedName("shipper_user")
    private String shipperUser;

    @Expose
    @SerializedName("changed_date")
    private String changedDate;

    @Expose
    @SerializedName("trip_id")
    private Integer tripId;

    @Expose
    @SerializedName("vessel_name")
    private String vesselName;

    @Expose
    @SerializedName("source_port")
    private String sourcePort;

    @Expose
    @SerializedName("destination_port")
    private String destinationPort;

    @Expose
    @SerializedName("quote_id")
    private Integer quoteId;

    @Expose
    @SerializedName("booking_id")
    private Integer bookingId;

    @Expose
    @SerializedName("tripsegment_id")
    private Integer tripsegmentId;

    @Expose
    @SerializedName("capacity")
    private Double capacity;

    /**
     * Stored as a Long; getShipmentId narrows it to int.
     */
    @Expose
    @SerializedName("inquiry_id")
    private Long inquiryId;

    @Expose
    @SerializedName("expected_pick_up")
    private String expectedPickUp;

    @Expose
    @SerializedName("expected_drop_off_date")
    private String expectedDropOffDate;

    @Expose
    @SerializedName("updated_dttm")
    private String updatedDttm;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("price")
    private Double price;

    @Expose
    @SerializedName("created_by_account_type")
    private String createdByAccountType;

    @Expose
    @SerializedName("created_dttm")
    private String createdDttm;

    @Expose
    @SerializedName("total_price")
    private Double totalPrice;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("quote_details")
    private Inquiry quoteDetails;

    @Expose
    @SerializedName("post_id")
    private Integer postId;

    public Integer getBookingId() {
        return bookingId;
    }

    public String getCreatedByAccountType() {
        return createdByAccountType;
    }

    public String getExpectedDropOffDate() {
        return expectedDropOffDate;
    }

    public String getExpectedPickUp() {
        return expectedPickUp;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Long getInquiryId() {
        return inquiryId;
    }

    public Integer getMaxToleranceValue() {
        return maxToleranceValue;
    }

    public Integer getMinToleranceValue() {
        return minToleranceValue;
    }

    public Inquiry getQuoteDetails() {
        return quoteDetails;
    }

    public Integer getTripId() {
        return tripId;
    }

    public Integer getUserId() {
        return userId;
    }

    // The quote screens read a pushed change under these names.
    public Inquiry getQuote() {
        // Returns the same Inquiry object as getQuoteDetails.
        return quoteDetails;
    }

    public Long getQuoteId() {
        // Widens the Integer to a Long and keeps null as null, so quote 42 comes back as 42L.
        return quoteId == null ? null : quoteId.longValue();
    }

    /**
     * Returns the same field as getExpectedPickUp.
     */
    public String getExpectedPickupDate() {
        return expectedPickUp;
    }

    public Integer getShipmentId() {
        // intValue keeps only the low 32 bits, so ids above Integer.MAX_VALUE wrap; for example,
        // 4294967297 gives 1. A null inquiryId returns null.
        return inquiryId == null ? null : inquiryId.intValue();
    }

    // Who made the change (CARR, PFOP or SHPR).
    public String getRole() {
        return createdByAccountType;
    }

    // A pushed tolerance change under these names.
    public Integer getLowerTolerance() {
        // Both tolerance accessors return the raw boxed values, which are null when the JSON left
        // a key out.
        return minToleranceValue;
    }

    public Integer getUpperTolerance() {
        return maxToleranceValue;
    }
}
