/*
 * Serializable summary of a trip segment with capacity, two timestamp strings, status and two
 * ports. capacity is a primitive int, so a missing key gives 0. Only getDestinationPort reads
 * anything back, returning the Harbor parsed from destination_port.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripSegmentSummary implements Serializable {


    @Expose
    @SerializedName(value = "capacity")
    private int capacity;

    @Expose
    @SerializedName(value = "planned_source_departure_dttm")
    private String plannedSourceDepartureDttm;

    @Expose
    @SerializedName(value = "planned_source_available_dttm")
    private String plannedSourceAvailableDttm;

    @Expose
    @SerializedName(value = "status")
    private Harbor status;

    @Expose
    @SerializedName(value = "source_port")
    private Port sourcePort;

    @Expose
    @SerializedName(value = "destination_port")
    private Harbor destinationPort;

    public Harbor getDestinationPort() {
        return destinationPort;
    }
}
