package data;

import java.util.List;

import app.model.CargoCategory;
import app.model.CountryInfo;

/**
 * The search, filters and sort that the bookings tab hands to each of its lists: pickup dates,
 * source and destination ports, statuses, cargo category and type, and the sort field and order.
 */
public class FilterParams {
    private String fromDate;
    private String toDate;
    private List<String> pickUpLocations;
    private List<String> dropOffLocations;
    private List<String> categories;
    private CargoCategory cargoCategory;
    private CountryInfo countryInfo;
    private String sortBy;
    private String sortOrder;
    private boolean applied;

    public String getFromDate() {
        return fromDate;
    }

    public void setPickUpFrom(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setPickUpTo(String toDate) {
        this.toDate = toDate;
    }

    public List<String> getPickUpLocations() {
        return pickUpLocations;
    }

    public void setSources(List<String> pickUpLocations) {
        this.pickUpLocations = pickUpLocations;
    }

    public List<String> getDropOffLocations() {
        return dropOffLocations;
    }

    public void setDestinations(List<String> dropOffLocations) {
        this.dropOffLocations = dropOffLocations;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setStatuses(List<String> categories) {
        this.categories = categories;
    }

    public CargoCategory getCargoCategory() {
        return cargoCategory;
    }

    public void setSortFilter(CargoCategory cargoCategory) {
        this.cargoCategory = cargoCategory;
    }

    public CountryInfo getCountryInfo() {
        return countryInfo;
    }

    public void setCategoryFilter(CountryInfo countryInfo) {
        this.countryInfo = countryInfo;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    /** The sort order ("asc" or "desc"), which the filter panel hands on as the search keyword. */
    public String getSortOrder() {
        return sortOrder;
    }

    public void setKeyword(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    /** True when the filters are applied to the list; false only counts the matches. */
    public boolean isApplied() {
        return applied;
    }

    public void setSearch(boolean applied) {
        this.applied = applied;
    }
}
