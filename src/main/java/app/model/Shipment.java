/*
 * Holds one shipment inquiry as Gson reads it, with ports, cargo, vessel and trip details, price
 * range, tolerances, weight and dates. Every getter returns a field unchanged. Several pairs of
 * getters return the same field: getDestinationPortDate and getDropOffDate, getMinPrice and
 * getCarrierPriceMin, and the is* and is*Available pairs. Fields are written only by
 * deserialization.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Shipment implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("is_chartering")
    @Expose
    private Boolean isChartering;
    /**
     * The three validity and deletion flags are primitives, so each reads false when its key is
     * absent.
     */
    @SerializedName("is_deleted")
    @Expose
    private boolean isDeleted;
    @SerializedName("is_valid_trip")
    @Expose
    private boolean isValidTrip;
    @SerializedName("is_valid_capacity")
    @Expose
    private boolean isValidCapacity;
    @SerializedName("destination_port")
    @Expose
    private Port2 destinationPort;
    @SerializedName("source_port")
    @Expose
    private Port2 sourcePort;
    @SerializedName("cargo_details")
    @Expose
    private CargoDetails cargoDetails;
    @SerializedName("vessel_details")
    @Expose
    private Vessel vesselDetails;
    @SerializedName("trip_details")
    @Expose
    private TripSegment2 tripDetails;
    /**
     * Tolerances are boxed Integers and may be null, so unbox them only after a null check.
     */
    @SerializedName("min_tolerance_value")
    @Expose
    private Integer minToleranceValue;
    @SerializedName("max_tolerance_value")
    @Expose
    private Integer maxToleranceValue;
    /**
     * Dates stay as the raw JSON strings, and no parsing or time-zone handling happens here.
     */
    @SerializedName("expiry_dttm")
    @Expose
    private String expiryDttm;
    @SerializedName("total_weight")
    @Expose
    private Double totalWeight;
    @SerializedName("carrier_currency")
    @Expose
    private Currency carrierCurrency;
    /**
     * The price bounds are boxed Doubles that may be null. Nothing here checks that the minimum is
     * at most the maximum.
     */
    @SerializedName("carrier_price_min")
    @Expose
    private Double carrierPriceMin;
    @SerializedName("carrier_price_max")
    @Expose
    private Double carrierPriceMax;
    @SerializedName("expected_drop_off_date")
    @Expose
    private String expectedDropOffDate;
    @SerializedName("expected_pickup_date")
    @Expose
    private String expectedPickupDate;

    public Currency getCarrierCurrency() {
        return carrierCurrency;
    }

    public Double getCarrierPriceMax() {
        return carrierPriceMax;
    }

    public Double getCarrierPriceMin() {
        return carrierPriceMin;
    }

    /**
     * Returns the expected drop-off date, the same field as getDropOffDate.
     */
    public String getDestinationPortDate() {
        return expectedDropOffDate;
    }

    public String getExpectedPickupDate() {
        return expectedPickupDate;
    }

    public String getExpiryDttm() {
        return expiryDttm;
    }

    public Integer getId() {
        return id;
    }

    public Integer getMaxToleranceValue() {
        return maxToleranceValue;
    }

    public Integer getMinToleranceValue() {
        return minToleranceValue;
    }

    public Double getTotalWeight() {
        return totalWeight;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isValidCapacity() {
        return isValidCapacity;
    }

    public boolean isValidTrip() {
        return isValidTrip;
    }

    // The negotiation screen reads the quoted inquiry under these names.
    public Currency getCurrency() {
        return carrierCurrency;
    }

    /**
     * These aliases read the fields directly rather than through the matching getters, so each
     * pair returns the same value.
     */
    public Double getMinPrice() {
        return carrierPriceMin;
    }

    public Double getMaxPrice() {
        return carrierPriceMax;
    }

    public String getExpiryDate() {
        return expiryDttm;
    }

    public String getPickupDate() {
        return expectedPickupDate;
    }

    public String getDropOffDate() {
        return expectedDropOffDate;
    }

    public boolean isCapacityAvailable() {
        return isValidCapacity;
    }

    public boolean isTripAvailable() {
        return isValidTrip;
    }

    public boolean isRemoved() {
        return isDeleted;
    }

    // The negotiation screen reads the price tolerances and the weight under these names.
    public Integer getLowerTolerance() {
        return minToleranceValue;
    }

    public Integer getUpperTolerance() {
        return maxToleranceValue;
    }

    public Double getWeight() {
        return totalWeight;
    }
}
