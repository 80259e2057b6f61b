/*
 * One page of trips from JSON: current page, total page count, total count, the
 * max_number_of_selection value and the trip list, which is null when absent.
 */
package app.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripListPage {

    @Expose
    @SerializedName("current_page")
    private Integer currentPage;
    /**
     * The key is total_number_of_page, singular, unlike DocumentPage's total_number_of_pages. As
     * an int, it reads 0 when the key is absent.
     */
    @Expose
    @SerializedName("total_number_of_page")
    private int totalNumberOfPage;
    @Expose
    @SerializedName("total_count")
    private Integer totalCount;
    @Expose
    @SerializedName("max_number_of_selection")
    private int maxNumberOfSelection;
    @Expose
    @SerializedName("trips")
    private List<VesselTrip> trips = null;

    public int getMaxNumberOfSelection() {
        return maxNumberOfSelection;
    }

    public int getTotalNumberOfPage() {
        return totalNumberOfPage;
    }

    public List<VesselTrip> getTrips() {
        return trips;
    }
}
