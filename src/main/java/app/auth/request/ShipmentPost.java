/*
 * Gson and Java-serializable body for posting a shipment, grouping route ports, dates, shipper
 * ids, flags, price and currency with nested cargo details and a list of quote lines. Callers fill
 * it through setters, and the smaller set of getters lets code read back the route, dates, flags,
 * cargo and trip list before sending. Every field is a boxed or object type, so whatever stays
 * unset is null and a default Gson leaves its key out.
 */
package app.auth.request;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Java serialization of an instance also needs CargoDetails and the QuoteLine elements of the trip
 * list to be serializable.
 */
public class ShipmentPost implements Serializable {

    @Expose
    @SerializedName("source_port_id")
    private Integer sourcePortId;

    @Expose
    @SerializedName("destination_port_id")
    private Integer destinationPortId;

    /**
     * Dates travel as plain strings, and no parsing or format check happens here.
     */
    @Expose
    @SerializedName("drop_off_date")
    private String dropOffDate;

    @Expose
    @SerializedName("pick_up_date")
    private String pickUpDate;

    @Expose
    @SerializedName("shipper_account_id")
    private Integer shipperAccountId;

    @Expose
    @SerializedName("shipper_user_id")
    private Integer shipperUserId;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("is_chartering")
    private Boolean chartering;

    @Expose
    @SerializedName("is_carrier")
    private Boolean carrier;

    @Expose
    @SerializedName("inquiry_id")
    private Integer inquiryId;

    @Expose
    @SerializedName("cargo_details")
    private CargoDetails cargoDetails;

    @Expose
    @SerializedName("price")
    private Double price;

    @Expose
    @SerializedName("is_edit")
    private Boolean edit;

    @Expose
    @SerializedName("parent_post_id")
    private Integer parentPostId;

    @Expose
    @SerializedName("currency")
    private String currency;


    /**
     * Explicitly null, so with no trip list set a default Gson writes no trip_details key at all
     * rather than an empty array.
     */
    @Expose
    @SerializedName("trip_details")
    private List<QuoteLine> tripDetails = null;

    public CargoDetails getCargoDetails() {
        return cargoDetails;
    }

    public Integer getDestinationPortId() {
        return destinationPortId;
    }

    public String getDropOffDate() {
        return dropOffDate;
    }

    /**
     * Returns the boxed flag, which may be null, and unboxing a null into a boolean throws a
     * NullPointerException.
     */
    public Boolean getEdit() {
        return edit;
    }

    public Boolean getChartering() {
        return chartering;
    }

    public String getPickUpDate() {
        return pickUpDate;
    }

    public Integer getSourcePortId() {
        return sourcePortId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter what is later
     * serialized.
     */
    public List<QuoteLine> getTripDetails() {
        return tripDetails;
    }

    public void setCargoDetails(CargoDetails cargoDetails) {
        this.cargoDetails = cargoDetails;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDestinationPortId(Integer destinationPortId) {
        this.destinationPortId = destinationPortId;
    }

    public void setDropOffDate(String dropOffDate) {
        this.dropOffDate = dropOffDate;
    }

    public void setEdit(Boolean edit) {
        this.edit = edit;
    }

    public void setCarrier(Boolean carrier) {
        this.carrier = carrier;
    }

    public void setChartering(Boolean chartering) {
        this.chartering = chartering;
    }

    public void setParentPostId(Integer parentPostId) {
        this.parentPostId = parentPostId;
    }

    public void setPickUpDate(String pickUpDate) {
        this.pickUpDate = pickUpDate;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setShipperAccountId(Integer shipperAccountId) {
        this.shipperAccountId = shipperAccountId;
    }

    public void setShipperUserId(Integer shipperUserId) {
        this.shipperUserId = shipperUserId;
    }

    public void setSourcePortId(Integer sourcePortId) {
        this.sourcePortId = sourcePortId;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show up in this object.
     */
    public void setTripDetails(List<QuoteLine> tripDetails) {
        this.tripDetails = tripDetails;
    }



}
