package model;

import app.model.VesselTrip;

import java.util.Date;

/**
 * A trip of the NAU search results: the trip as the server sends it (VesselTrip), under the name
 * NauSearchResultsActivity and its listing adapter use.
 */
public class TripDTO extends VesselTrip {

    /** The planned departure from the source port of the first segment (VesselTrip.getEndDate). */
    public Date getPickUpDate() {
        return getEndDate();
    }
}
