package app.model;

import java.io.Serializable;
import java.util.List;
import json.ApiField;
import json.JsonKey;

/**
 * Trip as the API sends it. Two trips are equal when their ids match, with a null id treated as 0.
 */
public class Trip implements Serializable {
    @ApiField
    @JsonKey(value = "id")
    private Integer id;

    @ApiField
    @JsonKey(value = "vessel")
    private Vessel3 vessel;

    @ApiField
    @JsonKey(value = "captain")
    private Contact captain;

    @ApiField
    @JsonKey(value = "status")
    private AccountStatus status;

    @ApiField
    @JsonKey(value = "created_dttm")
    private String createdDttm;

    @ApiField
    @JsonKey(value = "created_by")
    private String createdBy;

    @ApiField
    @JsonKey(value = "cancelled_by")
    private String cancelledBy;

    @ApiField
    @JsonKey(value = "completed_dttm")
    private String completedDttm;

    @ApiField
    @JsonKey(value = "cancelled_dttm")
    private String cancelledDttm;

    @ApiField
    @JsonKey(value = "is_chartering")
    private Boolean chartering;

    @ApiField
    @JsonKey(value = "planned_source_available_dttm")
    private String plannedSourceAvailableDttm;

    @ApiField
    @JsonKey(value = "planned_source_departure_dttm")
    private String plannedSourceDepartureDttm;

    /**
     * Primitive int here, while totalCapacity and the TripSegment capacity are Doubles.
     */
    @ApiField
    @JsonKey(value = "capacity")
    private int capacity;

    @ApiField
    @JsonKey(value = "total_earnings")
    private Double totalEarnings;

    @ApiField
    @JsonKey(value = "total_capacity")
    private Double totalCapacity;

    /**
     * Boxed tolerance values, so they can be null, unlike the primitive ints in Inquiry.
     */
    @ApiField
    @JsonKey(value = "min_tolerance_value")
    private Integer minToleranceValue;

    @ApiField
    @JsonKey(value = "max_tolerance_value")
    private Integer maxToleranceValue;

    @ApiField
    @JsonKey(value = "last_shared_lat")
    private String lastSharedLat;

    @ApiField
    @JsonKey(value = "last_shared_long")
    private String lastSharedLong;

    @ApiField
    @JsonKey(value = "location_name")
    private String locationName;

    @ApiField
    @JsonKey(value = "address")
    private String address;

    @ApiField
    @JsonKey(value = "last_location_shared_time")
    private String lastLocationSharedTime;

    /**
     * Both lists start as null, not as empty lists.
     */
    @ApiField
    @JsonKey(value = "trip_segments")
    private List<TripSegment2> tripSegments = null;

    @ApiField
    @JsonKey(value = "booking_details")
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

    /**
     * Raw timestamp strings. No getter here parses them into dates.
     */
    public String getPlannedSourceAvailableDttm() {
        return plannedSourceAvailableDttm;
    }

    public String getPlannedSourceDepartureDttm() {
        return plannedSourceDepartureDttm;
    }

    // A missing id on either side is replaced by 0 before comparing
    @Override
    public boolean equals(Object trip) {
        if (id == null)
            id = 0;

        if (((Trip) trip).id == null)
            ((Trip) trip).id = 0;
        return id.equals(((Trip) trip).id);
    }

    public AccountStatus getStatus() {
        return status;
    }

    public List<TripSegment2> getTripSegments() {
        return tripSegments;
    }

    /**
     * Matches equals: a null id hashes to 0, the same value equals substitutes, so equal trips
     * share a hash.
     */
    @Override
    public int hashCode() {
        return id == null ? 0 : id;
    }
}
