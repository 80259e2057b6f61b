package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;
import java.io.Serializable;

/**
 * Request to carry cargo, mapped field by field from JSON keys.
 */
public class TripRequest implements Serializable {

    @ApiField
    @JsonKey("id")
    private Integer id;
    @ApiField
    @JsonKey("expected_pickup_date")
    private String expectedPickupDate;
    @ApiField
    @JsonKey("expected_drop_off_date")
    private String expectedDropOffDate;
    @ApiField
    @JsonKey("source_port")
    private Port2 sourcePort;
    @ApiField
    @JsonKey("destination_port")
    private Port2 destinationPort;
    @ApiField
    @JsonKey("is_chartering")
    private Boolean chartering;
    /**
     * Price bounds are boxed and may be null when absent.
     */
    @ApiField
    @JsonKey("carrier_price_min")
    private Double carrierPriceMin;
    @ApiField
    @JsonKey("carrier_price_max")
    private Double carrierPriceMax;
    @ApiField
    @JsonKey("carrier_currency")
    private Currency carrierCurrency;
    @ApiField
    @JsonKey("total_weight")
    private Double totalWeight;
    @ApiField
    @JsonKey("expiry_dttm")
    private String expiryDttm;
    @ApiField
    @JsonKey("cargo_details")
    private CargoDetails cargoDetails;
    @ApiField
    @JsonKey("vessel_details")
    private Vessel vesselDetails;
    /**
     * Tolerances are Integers here, whereas VesselTrip maps the same keys to doubles.
     */
    @ApiField
    @JsonKey("min_tolerance_value")
    private Integer minToleranceValue;
    @ApiField
    @JsonKey("max_tolerance_value")
    private Integer maxToleranceValue;

    /**
     * Primitive flags default to false when the keys are missing.
     */
    @ApiField
    @JsonKey("is_deleted")
    private boolean deleted;
    @ApiField
    @JsonKey("is_valid_capacity")
    private boolean validCapacity;
    @ApiField
    @JsonKey("is_valid_trip")
    private boolean validTrip;

    @ApiField
    @JsonKey("trip_details")
    private Trip tripDetails = null;

    public CargoDetails getCargoDetails() {
        return cargoDetails;
    }

    public Port2 getDestinationPort() {
        return destinationPort;
    }

    /**
     * Returns expectedDropOffDate under a shorter name. getPickupDate likewise returns
     * expectedPickupDate.
     */
    public String getDropOffDate() {
        return expectedDropOffDate;
    }

    public String getPickupDate() {
        return expectedPickupDate;
    }

    public Boolean getChartering() {
        return chartering;
    }

    public Port2 getSourcePort() {
        return sourcePort;
    }

    public Trip getTripDetails() {
        return tripDetails;
    }

    public Vessel getVesselDetails() {
        return vesselDetails;
    }
}
