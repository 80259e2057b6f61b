package app.model;

import java.util.List;
import s6.a_2;
import s6.c_2;

public class TripListPage {

    @a_2
    @c_2("current_page")
    private Integer currentPage;
    /**
     * Primitive ints: an unset page total or selection limit reads as 0.
     */
    @a_2
    @c_2("total_number_of_page")
    private int totalNumberOfPage;
    @a_2
    @c_2("total_count")
    private Integer totalCount;
    @a_2
    @c_2("max_number_of_selection")
    private int maxNumberOfSelection;
    /**
     * Starts as null, not an empty list, so getTrips can return null; check before iterating.
     */
    @a_2
    @c_2("trips")
    private List<VesselTrip> trips = null;

    /**
     * Returns 0 when the value is unset, the same as an explicit limit of 0.
     */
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
