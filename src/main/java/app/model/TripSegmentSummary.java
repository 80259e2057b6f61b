package app.model;

import java.io.Serializable;
import json.ApiField;
import json.JsonKey;

/**
 * Short view of a trip segment. The destination is typed Harbor, while the source is a Port.
 */
public class TripSegmentSummary implements Serializable {


    /**
     * Primitive int, so it is never null.
     */
    @ApiField
    @JsonKey(value = "capacity")
    private int capacity;

    @ApiField
    @JsonKey(value = "planned_source_departure_dttm")
    private String plannedSourceDepartureDttm;

    @ApiField
    @JsonKey(value = "planned_source_available_dttm")
    private String plannedSourceAvailableDttm;

    @ApiField
    @JsonKey(value = "status")
    private Harbor status;

    @ApiField
    @JsonKey(value = "source_port")
    private Port sourcePort;

    @ApiField
    @JsonKey(value = "destination_port")
    private Harbor destinationPort;

    public Harbor getDestinationPort() {
        return destinationPort;
    }
}
