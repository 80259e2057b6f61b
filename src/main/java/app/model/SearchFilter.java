package app.model;

/**
 * Mutable holder for search criteria. Every field starts as null or false until its setter runs,
 * so callers must handle unset values.
 */
public class SearchFilter {
    private String pickUpLocation;
    private String searchText;
    private String dropOffLocation;
    private boolean chartering;
    /**
     * Typed CountryInfo, the same type that CargoCategory.getCargoTypes lists, so a chosen entry
     * can be stored here directly.
     */
    private CountryInfo cargoType;

    private boolean dateFlexible;
    private CargoCategory cargoCategory;
    private String sortOrder;
    /**
     * Kept as plain text. No date format is checked or parsed here.
     */
    private String departureDate;
    public String getDepartureDate() {
        return departureDate;
    }

    public String getSearchText() {
        return searchText;
    }

    public boolean isChartering() {
        return chartering;
    }


    public CargoCategory getCargoCategory() {
        return cargoCategory;
    }


    public CountryInfo getCargoType() {
        return cargoType;
    }


    public String getSortOrder() {
        return sortOrder;
    }

    public String getPickUpLocation() {
        return pickUpLocation;
    }


    public String getDropOffLocation() {
        return dropOffLocation;
    }


    public boolean isDateFlexible() {
        return dateFlexible;
    }

    public void setDateFlexible(boolean dateFlexible) {
        this.dateFlexible = dateFlexible;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setChartering(boolean chartering) {
        this.chartering = chartering;
    }

    public void setCargoCategory(CargoCategory cargoCategory) {
        this.cargoCategory = cargoCategory;
    }

    public void setCargoType(CountryInfo cargoType) {
        this.cargoType = cargoType;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setPickUpLocation(String pickUpLocation) {
        this.pickUpLocation = pickUpLocation;
    }

    public void setDropOffLocation(String dropOffLocation) {
        this.dropOffLocation = dropOffLocation;
    }

}
