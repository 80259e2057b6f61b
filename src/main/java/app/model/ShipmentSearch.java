package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;

/**
 * One past search read from JSON. Only selected can change after mapping.
 */
public class ShipmentSearch {
    @ApiField
    @JsonKey("id")
    private int id;
    @ApiField
    @JsonKey("source")
    private Port source;
    @ApiField
    @JsonKey("destination")
    private Port destination;
    /**
     * Boxed Boolean, so getChartering returns null when it was never set. Unbox it only after a
     * null check.
     */
    @ApiField
    @JsonKey("is_chartering")
    private Boolean chartering;
    @ApiField
    @JsonKey("searched_dttm")
    private String searchedDttm;
    @ApiField
    @JsonKey("available_at_source_date")
    private String availableAtSourceDate;
    @ApiField
    @JsonKey("departure_from_source_date")
    private String departureFromSourceDate;
    @ApiField
    @JsonKey("arrival_at_destination_date")
    private String arrivalAtDestinationDate;
    /**
     * Also boxed, and null when unset, like chartering.
     */
    @ApiField
    @JsonKey("is_date_flexible")
    private Boolean dateFlexible;
    /**
     * Weights are primitive doubles, so a missing value reads as 0.0 and cannot be told apart from
     * a real zero.
     */
    @ApiField
    @JsonKey("min_weight_in_kg")
    private double minWeightInKg;
    @ApiField
    @JsonKey("max_weight_in_kg")
    private double maxWeightInKg;
    @ApiField
    @JsonKey("total_weight_in_kg")
    private double totalWeightInKg;
    @ApiField
    @JsonKey("pick_up_date")
    private String pickUpDate;
    @ApiField
    @JsonKey("drop_off_date")
    private String dropOffDate;

    /**
     * Local selection state, not tied to any JSON key.
     */
    private boolean selected = false;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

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
