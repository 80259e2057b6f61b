/*
 * Gson-mapped vessel trip holding its vessel, captain, status, segments, tolerances, user counts,
 * rating, last shared location and currency. It also keeps two client-only fields: a selection
 * flag and attached booking details. The date getters read the first trip segment and parse its
 * timestamp text with AppUtils; they return null unless a status and a non-null first segment
 * exist. The departure and arrival dates first pass the status code and that segment through
 * StatusHelper. Equality and hashing use the id alone, so the same trip from two responses counts
 * as one in sets and maps.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.util.AppUtils;
import app.util.StatusHelper;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class VesselTrip implements Serializable {
    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * Not read from JSON; set through setTripInfo or setNegotiationRequest, which write this same
     * field.
     */
    private BookingDetails tripInfo;

    /**
     * Starts false, changes only through setSelected, and takes no part in equals.
     */
    private boolean selected;
    @Expose
    @SerializedName("vessel")
    private VesselDetail vessel;

    @Expose
    @SerializedName("captain")
    private AccountProfile captain;
    @Expose
    @SerializedName("status")
    private Harbor status;
    @Expose
    @SerializedName("tenancy")
    private String tenancy;
    @Expose
    @SerializedName("created_dttm")
    private String createdDttm;
    @Expose
    @SerializedName("created_by")
    private String createdBy;
    @Expose
    @SerializedName("completed_dttm")
    private String completedDttm;
    @Expose
    @SerializedName("is_chartering")
    private Boolean chartering;
    @Expose
    @SerializedName("number_user_negotiating")
    private Integer numberUserNegotiating;
    @Expose
    @SerializedName("number_user_booked")
    private Integer numberUserBooked;
    @Expose
    @SerializedName("min_tolerance_value")
    private double minTolerance;
    @Expose
    @SerializedName("max_tolerance_value")
    private double maxTolerance;
    @Expose
    @SerializedName("trip_segments")
    private List<TripSegment> tripSegments = null;
    @Expose
    @SerializedName("rating")
    private Float rating;
    @Expose
    @SerializedName("last_shared_lat")
    private String lastSharedLat;
    @Expose
    @SerializedName("last_shared_long")
    private String lastSharedLong;
    @Expose
    @SerializedName("location_name")
    private String locationName;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("currency")
    private Currency currency;

    @Expose
    @SerializedName("last_location_shared_time")
    private String lastLocationSharedTime;

    public VesselDetail getVessel() {
        return vessel;
    }

    public Double getVesselCapacity() {
        // Dereferences vessel directly, so it needs a non-null vessel; getVesselName below has the
        // same precondition.
        return getVessel().getCapacity();
    }

    public String getVesselName() {
        return getVessel().getVesselName();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setTripInfo(BookingDetails tripInfo) {
        this.tripInfo = tripInfo;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getAddress() {
        return address;
    }

    public Date getDepartureDate() {
        // Checks status and the first segment before using them, so a trip lacking either returns
        // null instead of throwing. In the usual date pattern syntax, the quoted Z is matched as a
        // literal letter, not as a time zone.
        return (status) != null && (tripSegments != null && !tripSegments.isEmpty() && tripSegments.get(0) != null) ? AppUtils.parseDateWithPattern(StatusHelper.getJourneyDetail(status.getCode(), tripSegments.get(0)), "yyyy-MM-dd'T'HH:mm:ss'Z'") : null;
    }

    public AccountProfile getCaptain() {
        return captain;
    }

    public Boolean getChartering() {
        return chartering;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDttm() {
        return createdDttm;
    }

    public Currency getCurrency() {
        return currency;
    }

    public Date getArrivalDate() {
        // Uses the same guard as getDepartureDate, but the text to parse comes from
        // StatusHelper.getJourneyTitle.
        return (status) != null && (tripSegments != null && !tripSegments.isEmpty() && tripSegments.get(0) != null) ? AppUtils.parseDateWithPattern(StatusHelper.getJourneyTitle(status.getCode(), tripSegments.get(0)), "yyyy-MM-dd'T'HH:mm:ss'Z'") : null;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false without a
        // NullPointerException.
        if (!(object instanceof VesselTrip))
            return false;
        Integer otherId = ((VesselTrip) object).id;
        // Both sides unbox to int, so ids compare by value even outside the Integer cache; for
        // example, 1000 equals 1000. A null id counts as 0, so it equals a trip whose id is 0.
        return (id == null ? 0 : id) == (otherId == null ? 0 : otherId);
    }

    @Override
    public int hashCode() {
        // Maps a null id to 0 to match equals, so equal trips always produce the same hash code.
        if (id == null)
            return 0;
        return id;
    }

    public Integer getId() {
        return id;
    }

    public Boolean isChartering() {
        return chartering;
    }

    public String getLastLocationSharedTime() {
        return lastLocationSharedTime;
    }

    public String getLastSharedLat() {
        return lastSharedLat;
    }

    public String getLastSharedLong() {
        return lastSharedLong;
    }

    public String getLocationName() {
        return locationName;
    }


    public int getFirstSegmentNumber() {
        // Needs a non-null, non-empty segment list; intValue drops the fraction, so a maximum rate
        // of 12.9 gives 12.
        return getTripSegments().get(0).getMaxRatePerTon().intValue();
    }

    public double getMaxTolerance() {
        return maxTolerance;
    }

    public int getFirstSegmentCount() {
        // Same precondition and truncation as above, applied to the first segment's minimum rate
        // per ton.
        return getTripSegments().get(0).getMinRatePerTon().intValue();
    }

    public double getMinTolerance() {
        return minTolerance;
    }

    public Integer getNumberUserBooked() {
        return numberUserBooked;
    }

    public Integer getNumberUserNegotiating() {
        return numberUserNegotiating;
    }

    public Date getStartDate() {
        return (status) != null && (tripSegments != null && !tripSegments.isEmpty() && tripSegments.get(0) != null) ? AppUtils.parseDateWithPattern(tripSegments.get(0).getPlannedDestinationArrivalDttm(), "yyyy-MM-dd'T'HH:mm:ss'Z'") : null;
    }

    public Date getEndDate() {
        return (status) != null && (tripSegments != null && !tripSegments.isEmpty() && tripSegments.get(0) != null) ? AppUtils.parseDateWithPattern(tripSegments.get(0).getPlannedSourceDepartureDttm(), "yyyy-MM-dd'T'HH:mm:ss'Z'") : null;
    }

    public BookingDetails getTripInfo() {
        return tripInfo;
    }

    public Harbor getStatus() {
        return status;
    }

    public String getTenancy() {
        return tenancy;
    }

    public List<TripSegment> getTripSegments() {
        return tripSegments;
    }

    /** The trip itself (SuggestedTripsActivity reads and sets the status through getDetails()). */
    public VesselTrip getDetails() {
        // Returns this same object, so a status set through the result changes this trip.
        return this;
    }

    public void setStatus(Harbor status) {
        this.status = status;
    }

    /** Same as setTripInfo (SuggestedTripsActivity's name). */
    public void setNegotiationRequest(BookingDetails tripInfo) {
        this.tripInfo = tripInfo;
    }
}
