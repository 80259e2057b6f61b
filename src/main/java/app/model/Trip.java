/*
 * Gson model of a trip: vessel, captain, status, timestamps, capacity figures, last shared
 * location, and lists of segments and bookings. Equality depends on id alone. equals and hashCode
 * both treat a null id as 0, so equal trips always get equal hash codes, as hash-based collections
 * require. getFilledPercentage derives the booked share from capacity and totalCapacity, and a few
 * aliases return the segments and dates under other names.
 */
package app.model;

import java.io.Serializable;
import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Trip implements Serializable {
    @Expose
    @SerializedName(value = "id")
    private Integer id;

    @Expose
    @SerializedName(value = "vessel")
    private Vessel3 vessel;

    @Expose
    @SerializedName(value = "captain")
    private Contact captain;

    @Expose
    @SerializedName(value = "status")
    private AccountStatus status;

    @Expose
    @SerializedName(value = "created_dttm")
    private String createdDttm;

    @Expose
    @SerializedName(value = "created_by")
    private String createdBy;

    @Expose
    @SerializedName(value = "cancelled_by")
    private String cancelledBy;

    @Expose
    @SerializedName(value = "completed_dttm")
    private String completedDttm;

    @Expose
    @SerializedName(value = "cancelled_dttm")
    private String cancelledDttm;

    @Expose
    @SerializedName(value = "is_chartering")
    private Boolean chartering;

    @Expose
    @SerializedName(value = "planned_source_available_dttm")
    private String plannedSourceAvailableDttm;

    @Expose
    @SerializedName(value = "planned_source_departure_dttm")
    private String plannedSourceDepartureDttm;

    /**
     * Primitive int, so a missing capacity key leaves 0, which getFilledPercentage then reads as
     * no free space, giving 100.
     */
    @Expose
    @SerializedName(value = "capacity")
    private int capacity;

    @Expose
    @SerializedName(value = "total_earnings")
    private Double totalEarnings;

    /**
     * Boxed Double that can be null; getFilledPercentage checks for null and non-positive values
     * before dividing.
     */
    @Expose
    @SerializedName(value = "total_capacity")
    private Double totalCapacity;

    @Expose
    @SerializedName(value = "min_tolerance_value")
    private Integer minToleranceValue;

    @Expose
    @SerializedName(value = "max_tolerance_value")
    private Integer maxToleranceValue;

    @Expose
    @SerializedName(value = "last_shared_lat")
    private String lastSharedLat;

    @Expose
    @SerializedName(value = "last_shared_long")
    private String lastSharedLong;

    @Expose
    @SerializedName(value = "location_name")
    private String locationName;

    @Expose
    @SerializedName(value = "address")
    private String address;

    @Expose
    @SerializedName(value = "last_location_shared_time")
    private String lastLocationSharedTime;

    /**
     * Initialized to null and left null when trip_segments is absent, so callers of
     * getTripSegments and getSegments must check for null.
     */
    @Expose
    @SerializedName(value = "trip_segments")
    private List<TripSegment2> tripSegments = null;

    @Expose
    @SerializedName(value = "booking_details")
    private List<Booking> bookingDetails = null;

    public int getCapacity() {
        return capacity;
    }

    public Contact getCaptain() {
        return captain;
    }

    public Boolean getChartering() {
        return chartering;
    }

    public String getPlannedSourceAvailableDttm() {
        return plannedSourceAvailableDttm;
    }

    public String getPlannedSourceDepartureDttm() {
        return plannedSourceDepartureDttm;
    }

    // A missing id on either side is replaced by 0 before comparing
    @Override
    public boolean equals(Object trip) {
        if (!(trip instanceof Trip))
            return false;

        Integer otherId = ((Trip) trip).id;
        // Each ternary yields an int, so == compares numbers. Comparing two Integer objects with
        // == would compare references and could fail for ids outside the Integer cache range.
        return (id == null ? 0 : id) == (otherId == null ? 0 : otherId);
    }

    public AccountStatus getStatus() {
        return status;
    }

    public List<TripSegment2> getTripSegments() {
        return tripSegments;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null id hashes to 0, the same value it compares as.
        return id == null ? 0 : id;
    }

    public List<TripSegment2> getSegments() {
        return getTripSegments();
    }

    public String getAvailableDate() {
        return getPlannedSourceAvailableDttm();
    }

    // The share of the vessel that is booked: capacity is what is still free of totalCapacity.
    public int getFilledPercentage() {
        // Example: totalCapacity 500 and capacity 125 give 100 * 375 / 500 = 75. The arithmetic
        // runs in double because totalCapacity is a Double, and the result is rounded to the
        // nearest whole percent; a null or zero total gives 0.
        return totalCapacity == null || totalCapacity <= 0 ? 0 : (int) Math.round(100 * (totalCapacity - capacity) / totalCapacity);
    }

    // The quotes list reads the trip under these names.
    public String getDepartureDate() {
        return plannedSourceDepartureDttm;
    }

    public Boolean isChartering() {
        return chartering;
    }
}
