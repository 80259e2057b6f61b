/*
 * Gson-mapped inquiry for carrying cargo. It holds expected pick-up and drop-off dates, source and
 * destination ports, a chartering flag, a carrier price range and currency, weight, expiry, cargo
 * and vessel details, tolerances, validity flags and the trip it belongs to. The plain getters
 * return fields unchanged. The later ones are aliases that either delegate to those getters or
 * read the fields directly, so getCargo, getFromPort, getToPort, getTrip, getVessel,
 * getPickUpLocation and getDropOffLocation give the same objects as their longer counterparts.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TripRequest implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("expected_pickup_date")
    private String expectedPickupDate;
    @Expose
    @SerializedName("expected_drop_off_date")
    private String expectedDropOffDate;
    @Expose
    @SerializedName("source_port")
    private Port2 sourcePort;
    @Expose
    @SerializedName("destination_port")
    private Port2 destinationPort;
    @Expose
    @SerializedName("is_chartering")
    private Boolean chartering;
    @Expose
    @SerializedName("carrier_price_min")
    private Double carrierPriceMin;
    @Expose
    @SerializedName("carrier_price_max")
    private Double carrierPriceMax;
    @Expose
    @SerializedName("carrier_currency")
    private Currency carrierCurrency;
    @Expose
    @SerializedName("total_weight")
    private Double totalWeight;
    @Expose
    @SerializedName("expiry_dttm")
    private String expiryDttm;
    @Expose
    @SerializedName("cargo_details")
    private CargoDetails cargoDetails;
    @Expose
    @SerializedName("vessel_details")
    private Vessel vesselDetails;
    /**
     * Boxed, so a missing tolerance stays null instead of reading as 0.
     */
    @Expose
    @SerializedName("min_tolerance_value")
    private Integer minToleranceValue;
    @Expose
    @SerializedName("max_tolerance_value")
    private Integer maxToleranceValue;

    /**
     * Primitive booleans, so any of these three keys missing from the JSON reads as false.
     */
    @Expose
    @SerializedName("is_deleted")
    private boolean deleted;
    @Expose
    @SerializedName("is_valid_capacity")
    private boolean validCapacity;
    @Expose
    @SerializedName("is_valid_trip")
    private boolean validTrip;

    @Expose
    @SerializedName("trip_details")
    private Trip tripDetails = null;

    public CargoDetails getCargoDetails() {
        return cargoDetails;
    }

    public Port2 getDestinationPort() {
        return destinationPort;
    }

    /**
     * Returns the expected drop-off date under a shorter name; getPickupDate does the same for the
     * pick-up date.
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

    public CargoDetails getCargo() {
        return getCargoDetails();
    }

    public Port2 getFromPort() {
        return getSourcePort();
    }

    public Port2 getToPort() {
        return getDestinationPort();
    }

    public Trip getTrip() {
        return getTripDetails();
    }

    public Vessel getVessel() {
        return getVesselDetails();
    }

    // The bookings lists read the inquiry of a booking, and its route, under these names.
    public Boolean getCharter() {
        // Same Boolean as getChartering, null when is_chartering is absent.
        return chartering;
    }

    public Port2 getPickUpLocation() {
        return sourcePort;
    }

    public Port2 getDropOffLocation() {
        return destinationPort;
    }
}
