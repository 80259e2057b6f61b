/*
 * Mutable holder for search and filter choices: pick-up and drop-off locations, search text,
 * chartering and date-flexible flags, cargo category and type, sort order and departure date.
 * Callers fill it through setters and read it back later. The alias accessors further down reuse
 * the same nine fields, so a write through one name is seen through the other; for example,
 * setChecked(true) makes isChartering and isSelected return true. It carries no Gson annotations
 * and does not implement Serializable.
 */
package app.model;

public class SearchFilter {
    private String pickUpLocation;
    private String searchText;
    private String dropOffLocation;
    /**
     * Primitive booleans start false, so a new filter is non-chartering and not date-flexible
     * until a setter changes them.
     */
    private boolean chartering;
    private CountryInfo cargoType;

    private boolean dateFlexible;
    private CargoCategory cargoCategory;
    /**
     * Holds both the sort order and the filter panel's from date, because setFromDate writes this
     * same field.
     */
    private String sortOrder;
    /**
     * Also serves as the to date: setToDate writes here, and getToDate, getEndDate and
     * getDepartureDate all read it.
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

    // The filter panel (FilterFragment, FilterItemsAdapter) and the lists read the same fields
    // under the names below: the row's key is dropOffLocation, its title pickUpLocation, its value
    // searchText, its checked state chartering, its dates sortOrder (from) and departureDate (to),
    // and the category row's picking flag dateFlexible.

    public String getKey() {
        return dropOffLocation;
    }

    public String getTitle() {
        return pickUpLocation;
    }

    public String getValue() {
        return searchText;
    }

    public boolean isChecked() {
        return chartering;
    }

    public void setChecked(boolean checked) {
        // Writes the chartering field, so it replaces any value set earlier by setChartering.
        this.chartering = checked;
    }

    public boolean isSelected() {
        return chartering;
    }

    public String getFromDate() {
        return sortOrder;
    }

    public void setFromDate(String fromDate) {
        // Overwrites sortOrder; a later setSortOrder call in turn replaces the from date.
        this.sortOrder = fromDate;
    }

    public String getStartDate() {
        return sortOrder;
    }

    public String getToDate() {
        return departureDate;
    }

    public void setToDate(String toDate) {
        this.departureDate = toDate;
    }

    public String getEndDate() {
        return departureDate;
    }

    public CargoCategory getCategory() {
        return cargoCategory;
    }

    public CountryInfo getType() {
        return cargoType;
    }

    public void setPickingCategory(boolean pickingCategory) {
        // Stores the flag in dateFlexible, so isDateFlexible reports whether a category is being
        // picked.
        this.dateFlexible = pickingCategory;
    }
}
