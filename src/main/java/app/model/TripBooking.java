package app.model;

import java.io.Serializable;
import s6.a_2;
import s6.c_2;

/**
 * Serializable, so serializing a booking also needs Inquiry to be serializable.
 */
public class TripBooking implements Serializable {

    /**
     * Tolerance values are boxed Integers and may be null. Unboxing a null getter result throws
     * NullPointerException.
     */
    @a_2
    @c_2("min_tolerance_value")
    private Integer minToleranceValue;

    @a_2
    @c_2("max_tolerance_value")
    private Integer maxToleranceValue;

    @a_2
    @c_2("account_id")
    private Integer accountId;

    @a_2
    @c_2("user_id")
    private Integer userId;

    @a_2
    @c_2("full_name")
    private String fullName;

    @a_2
    @c_2("shipper_user")
    private String shipperUser;

    @a_2
    @c_2("changed_date")
    private String changedDate;

    @a_2
    @c_2("trip_id")
    private Integer tripId;

    @a_2
    @c_2("vessel_name")
    private String vesselName;

    @a_2
    @c_2("source_port")
    private String sourcePort;

    @a_2
    @c_2("destination_port")
    private String destinationPort;

    @a_2
    @c_2("quote_id")
    private Integer quoteId;

    @a_2
    @c_2("booking_id")
    private Integer bookingId;

    @a_2
    @c_2("tripsegment_id")
    private Integer tripsegmentId;

    /**
     * Capacity and the price fields are boxed Doubles, so they are null when unset.
     */
    @a_2
    @c_2("capacity")
    private Double capacity;

    /**
     * inquiryId is a Long while the other ids are Integer; keep getInquiryId's return type in step
     * with it.
     */
    @a_2
    @c_2("inquiry_id")
    private Long inquiryId;

    @a_2
    @c_2("expected_pick_up")
    private String expectedPickUp;

    @a_2
    @c_2("expected_drop_off_date")
    private String expectedDropOffDate;

    @a_2
    @c_2("updated_dttm")
    private String updatedDttm;

    @a_2
    @c_2("image_url")
    private String imageUrl;

    @a_2
    @c_2("price")
    private Double price;

    @a_2
    @c_2("created_by_account_type")
    private String createdByAccountType;

    @a_2
    @c_2("created_dttm")
    private String createdDttm;

    @a_2
    @c_2("total_price")
    private Double totalPrice;

    @a_2
    @c_2("currency")
    private String currency;

    @a_2
    @c_2("quote_details")
    private Inquiry quoteDetails;

    @a_2
    @c_2("post_id")
    private Integer postId;

    /**
     * Only some fields have getters. The rest, such as price and currency, have no accessor.
     */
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
}
