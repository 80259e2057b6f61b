package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of GET /search/nau/ as NauSearchResultsActivity reads it: data.trips.
 */
public class VesselSearchResult {
    @SerializedName("data")
    private Page data;

    public Page getData() {
        return data;
    }

    public static class Page {
        @SerializedName("trips")
        private List<TripDTO> trips;

        public List<TripDTO> getTrips() {
            return trips;
        }
    }
}
