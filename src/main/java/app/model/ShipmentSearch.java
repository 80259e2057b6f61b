/*
 * Gson-mapped entry of a past shipment search: source and destination ports, chartering and
 * date-flexible flags, search timestamp, dates and weights. A selected flag that is not read from
 * JSON lets a list mark entries. It starts false and changes only through setSelected.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShipmentSearch {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("source")
    private Port source;
    @Expose
    @SerializedName("destination")
    private Port destination;
    @Expose
    @SerializedName("is_chartering")
    private Boolean chartering;
    @Expose
    @SerializedName("searched_dttm")
    private String searchedDttm;
    @Expose
    @SerializedName("available_at_source_date")
    private String availableAtSourceDate;
    @Expose
    @SerializedName("departure_from_source_date")
    private String departureFromSourceDate;
    @Expose
    @SerializedName("arrival_at_destination_date")
    private String arrivalAtDestinationDate;
    @Expose
    @SerializedName("is_date_flexible")
    private Boolean dateFlexible;
    /**
     * The weights are primitive doubles, so a missing key reads as 0.0 rather than null.
     */
    @Expose
    @SerializedName("min_weight_in_kg")
    private double minWeightInKg;
    @Expose
    @SerializedName("max_weight_in_kg")
    private double maxWeightInKg;
    @Expose
    @SerializedName("total_weight_in_kg")
    private double totalWeightInKg;
    @Expose
    @SerializedName("pick_up_date")
    private String pickUpDate;
    @Expose
    @SerializedName("drop_off_date")
    private String dropOffDate;

    private boolean selected = false;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Boxed, so it returns null when is_date_flexible is absent; check before unboxing.
     */
    public Boolean getDateFlexible() {

        return dateFlexible;
    }

    public Port getDestination() {
        return destination;
    }

    public String getDropOffDate() {
        return dropOffDate;
    }

    public int getId() {
        return id;
    }

    public Boolean getChartering() {
        return chartering;
    }

    public String getPickUpDate() {
        return pickUpDate;
    }

    public Port getSource() {
        return source;
    }

    public double getTotalWeightInKg() {
        return totalWeightInKg;
    }
}
