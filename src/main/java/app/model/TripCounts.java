package app.model;

import java.io.Serializable;
import json.ApiField;
import json.JsonKey;

/**
 * Counts of past, scheduled and active trips, each a boxed Integer.
 */
public class TripCounts implements Serializable {

    @ApiField
    @JsonKey(value = "past_trips")
    private Integer pastTrips;
    @ApiField
    @JsonKey(value = "scheduled_trips")
    private Integer scheduledTrips;
    @ApiField
    @JsonKey(value = "active_trips")
    private Integer activeTrips;
}
