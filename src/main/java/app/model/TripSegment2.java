/*
 * Describes one leg of a trip as read from JSON: its from and to ports, sequence number, status,
 * rate range per ton, capacity, and planned and actual times. The times cover source availability,
 * source arrival, source departure and destination arrival, each kept as a dttm string and usually
 * also a local-time string. Getters expose only dttm strings. The date accessors near the end map
 * the planned times to the available and estimated names, and the actual times to the plain
 * departure and arrival names.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripSegment2 implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("from_port")
    private Port fromPort;
    @Expose
    @SerializedName("sequence_no")
    private Integer sequenceNo;
    @Expose
    @SerializedName("status")
    private AccountStatus status;
    @Expose
    @SerializedName("to_port")
    private Port toPort;
    /**
     * The rates and capacity are primitives, so missing keys read as 0 rather than null.
     */
    @Expose
    @SerializedName("min_rate_per_ton")
    private double minRatePerTon;
    @Expose
    @SerializedName("max_rate_per_ton")
    private double maxRatePerTon;
    @Expose
    @SerializedName("capacity")
    private int capacity;

    /**
     * The time_local fields have no getters; the accessors below read only the dttm variants.
     */
    @Expose
    @SerializedName("actual_source_departure_dttm")
    private String actualSourceDepartureDttm;
    @Expose
    @SerializedName("actual_source_departure_time_local")
    private String actualSourceDepartureTimeLocal;
    @Expose
    @SerializedName("planned_destination_arrival_dttm")
    private String plannedDestinationArrivalDttm;
    @Expose
    @SerializedName("planned_destination_arrival_time_local")
    private String plannedDestinationArrivalTimeLocal;
    @Expose
    @SerializedName("actual_destination_arrival_dttm")
    private String actualDestinationArrivalDttm;
    @Expose
    @SerializedName("actual_destination_arrival_time_local")
    private String actualDestinationArrivalTimeLocal;
    @Expose
    @SerializedName("planned_source_departure_dttm")
    private String plannedSourceDepartureDttm;
    @Expose
    @SerializedName("planned_source_departure_time_local")
    private String plannedSourceDepartureTimeLocal;
    @Expose
    @SerializedName("actual_source_available_time_local")
    private String actualSourceAvailableTimeLocal;
    @Expose
    @SerializedName("planned_source_available_time_local")
    private String plannedSourceAvailableTimeLocal;
    @Expose
    @SerializedName("actual_source_arrival_dttm")
    private String actualSourceArrivalDttm;
    @Expose
    @SerializedName("actual_source_arrival_time_local")
    private String actualSourceArrivalTimeLocal;
    @Expose
    @SerializedName("planned_source_available_dttm")
    private String plannedSourceAvailableDttm;
    @Expose
    @SerializedName("actual_source_available_dttm")
    private String actualSourceAvailableDttm;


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

    public int getCapacity() {
        return capacity;
    }

    public Port getFromPort() {
        return fromPort;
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

    public Port getToPort() {
        return toPort;
    }

    /**
     * Reads the planned availability time, not the actual one.
     */
    public String getAvailableDate() {
        return getPlannedSourceAvailableDttm();
    }

    /**
     * Reads the actual departure, which is null when the JSON left out
     * actual_source_departure_dttm; getEstimatedDepartureDate gives the planned time instead.
     */
    public String getDepartureDate() {
        return getActualSourceDepartureDttm();
    }

    public String getEstimatedDepartureDate() {
        return getPlannedSourceDepartureDttm();
    }

    /**
     * Reads the actual arrival; the planned arrival comes from getEstimatedArrivalDate.
     */
    public String getArrivalDate() {
        return getActualDestinationArrivalDttm();
    }

    public String getEstimatedArrivalDate() {
        return getPlannedDestinationArrivalDttm();
    }

    // The bookings list reads the segment's destination under this name.
    public Port getDestinationPort() {
        // Returns the same Port as getToPort.
        return toPort;
    }
}
