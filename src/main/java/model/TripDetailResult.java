package model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of GET /trips/{id}/ as NauSearchResultsActivity reads it: data is the trip.
 */
public class TripDetailResult {
    @SerializedName("data")
    private TripDTO data;

    public TripDTO getData() {
        return data;
    }
}
