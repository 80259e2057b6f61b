/*
 * Gson model of one trip segment between two ports, with its order number, status, per-ton rate
 * range, capacity, user counts and a set of planned and actual timestamps. Timestamps stay as raw
 * strings. Each of the seven events has both a dttm field and a _time_local field, and only the
 * dttm forms have getters. price is the one field the app sets, through setPrice.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripSegment implements Serializable {
    @Expose
    @SerializedName(value = "id")
    private Integer id;

    @Expose
    @SerializedName(value = "from_port")
    private Port2 fromPort;

    /**
     * Boxed order number from sequence_no; no getter reads it in this class.
     */
    @Expose
    @SerializedName(value = "sequence_no")
    private Integer sequenceNo;

    @Expose
    @SerializedName(value = "status")
    private AccountStatus status;

    @Expose
    @SerializedName(value = "to_port")
    private Port2 toPort;

    /**
     * Together with maxRatePerTon it gives a per-ton rate range. Both are boxed and are null when
     * their keys are absent.
     */
    @Expose
    @SerializedName(value = "min_rate_per_ton")
    private Double minRatePerTon;

    @Expose
    @SerializedName(value = "max_rate_per_ton")
    private Double maxRatePerTon;

    /**
     * A Double here, unlike the int capacity in Trip, so a missing key gives null rather than 0.
     */
    @Expose
    @SerializedName(value = "capacity")
    private Double capacity;

    @Expose
    @SerializedName(value = "actual_source_departure_dttm")
    private String actualSourceDepartureDttm;

    /**
     * The _time_local fields are filled from JSON but read by no getter in this class.
     */
    @Expose
    @SerializedName(value = "actual_source_departure_time_local")
    private String actualSourceDepartureTimeLocal;

    @Expose
    @SerializedName(value = "planned_destination_arrival_dttm")
    private String plannedDestinationArrivalDttm;

    @Expose
    @SerializedName(value = "planned_destination_arrival_time_local")
    private String plannedDestinationArrivalTimeLocal;

    @Expose
    @SerializedName(value = "actual_destination_arrival_dttm")
    private String actualDestinationArrivalDttm;

    @Expose
    @SerializedName(value = "actual_destination_arrival_time_local")
    private String actualDestinationArrivalTimeLocal;

    @Expose
    @SerializedName(value = "planned_source_departure_dttm")
    private String plannedSourceDepartureDttm;

    @Expose
    @SerializedName(value = "planned_source_departure_time_local")
    private String plannedSourceDepartureTimeLocal;

    @Expose
    @SerializedName(value = "actual_source_available_time_local")
    private String actualSourceAvailableTimeLocal;

    @Expose
    @SerializedName(value = "planned_source_available_time_local")
    private String plannedSourceAvailableTimeLocal;

    @Expose
    @SerializedName(value = "actual_source_arrival_dttm")
    private String actualSourceArrivalDttm;

    @Expose
    @SerializedName(value = "actual_source_arrival_time_local")
    private String actualSourceArrivalTimeLocal;

    @Expose
    @SerializedName(value = "planned_source_available_dttm")
    private String plannedSourceAvailableDttm;

    @Expose
    @SerializedName(value = "actual_source_available_dttm")
    private String actualSourceAvailableDttm;

    /**
     * The user counts are boxed Integers, so callers of the two count getters must handle null
     * when a key is absent.
     */
    @Expose
    @SerializedName(value = "number_user_negotiating")
    private Integer numberUserNegotiating;

    @Expose
    @SerializedName(value = "number_user_booked")
    private Integer numberUserBooked;

    private Double price;

    public String getActualDestinationArrivalDttm() {
        return actualDestinationArrivalDttm;
    }

    public String getActualSourceArrivalDttm() {
        return actualSourceArrivalDttm;
    }

    public String getActualSourceAvailableDttm() {
        return actualSourceAvailableDttm;
    }

    public String getActualSourceDepartureDttm() {
        return actualSourceDepartureDttm;
    }

    /**
     * Returns the boxed capacity, which is null when the key is absent.
     */
    public Double getCapacity() {
        return capacity;
    }

    public Port2 getFromPort() {
        return fromPort;
    }

    public Double getMaxRatePerTon() {
        return maxRatePerTon;
    }

    public Double getMinRatePerTon() {
        return minRatePerTon;
    }

    public Integer getNumberUserBooked() {
        return numberUserBooked;
    }

    public Integer getNumberUserNegotiating() {
        return numberUserNegotiating;
    }

    public String getPlannedDestinationArrivalDttm() {
        return plannedDestinationArrivalDttm;
    }

    public String getPlannedSourceAvailableDttm() {
        return plannedSourceAvailableDttm;
    }

    public String getPlannedSourceDepartureDttm() {
        return plannedSourceDepartureDttm;
    }

    public Double getPrice() {
        return price;
    }

    public AccountStatus getStatus() {
        return status;
    }

    public Port2 getToPort() {
        return toPort;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
