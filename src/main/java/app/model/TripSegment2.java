package app.model;

import java.io.Serializable;
import s6.a_2;
import s6.c_2;

/**
 * Serializable, so serializing a segment also needs Port and AccountStatus to be serializable.
 */
public class TripSegment2 implements Serializable {

    @a_2
    @c_2("id")
    private Integer id;
    @a_2
    @c_2("from_port")
    private Port fromPort;
    @a_2
    @c_2("sequence_no")
    private Integer sequenceNo;
    @a_2
    @c_2("status")
    private AccountStatus status;
    @a_2
    @c_2("to_port")
    private Port toPort;
    /**
     * Primitive doubles: an unset rate reads as 0.0, which can't be told apart from a real zero
     * rate.
     */
    @a_2
    @c_2("min_rate_per_ton")
    private double minRatePerTon;
    @a_2
    @c_2("max_rate_per_ton")
    private double maxRatePerTon;
    /**
     * Primitive int, so an unset capacity is 0.
     */
    @a_2
    @c_2("capacity")
    private int capacity;

    /**
     * Times are kept as raw strings with no parsing here. Only some Dttm fields have getters; the
     * time-local fields have none.
     */
    @a_2
    @c_2("actual_source_departure_dttm")
    private String actualSourceDepartureDttm;
    @a_2
    @c_2("actual_source_departure_time_local")
    private String actualSourceDepartureTimeLocal;
    @a_2
    @c_2("planned_destination_arrival_dttm")
    private String plannedDestinationArrivalDttm;
    @a_2
    @c_2("planned_destination_arrival_time_local")
    private String plannedDestinationArrivalTimeLocal;
    @a_2
    @c_2("actual_destination_arrival_dttm")
    private String actualDestinationArrivalDttm;
    @a_2
    @c_2("actual_destination_arrival_time_local")
    private String actualDestinationArrivalTimeLocal;
    @a_2
    @c_2("planned_source_departure_dttm")
    private String plannedSourceDepartureDttm;
    @a_2
    @c_2("planned_source_departure_time_local")
    private String plannedSourceDepartureTimeLocal;
    @a_2
    @c_2("actual_source_available_time_local")
    private String actualSourceAvailableTimeLocal;
    @a_2
    @c_2("planned_source_available_time_local")
    private String plannedSourceAvailableTimeLocal;
    @a_2
    @c_2("actual_source_arrival_dttm")
    private String actualSourceArrivalDttm;
    @a_2
    @c_2("actual_source_arrival_time_local")
    private String actualSourceArrivalTimeLocal;
    @a_2
    @c_2("planned_source_available_dttm")
    private String plannedSourceAvailableDttm;
    @a_2
    @c_2("actual_source_available_dttm")
    private String actualSourceAvailableDttm;


    /**
     * Getters return the stored strings unchanged, so callers must parse them and handle null.
     */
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
}
