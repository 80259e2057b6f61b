/*
 * Serializable set of three trip counts (past, scheduled and active), parsed as boxed integers
 * that stay null when absent; no getters are defined here.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripCounts implements Serializable {

    @Expose
    @SerializedName(value = "past_trips")
    private Integer pastTrips;
    @Expose
    @SerializedName(value = "scheduled_trips")
    private Integer scheduledTrips;
    @Expose
    @SerializedName(value = "active_trips")
    private Integer activeTrips;
}
