/*
 * Gson model of a smaller inquiry record: id, ports, dates, cargo, status, quote count, price,
 * currency and creator. Its cargo weight getters return primitive doubles and fall back to 0. Its
 * DateTime getters parse the stored strings through AppUtils with one fixed pattern, and the other
 * getters return the parsed field unchanged.
 */
package app.model;

import app.util.AppUtils;
import java.util.Date;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripInquiry  {

    /**
     * Filled from the plain id key, so getInquiryId returns that id.
     */
    @Expose
    @SerializedName(value = "id")
    private Integer inquiryId;

    @Expose
    @SerializedName(value = "expected_pickup_date")
    private String expectedPickupDate;

    @Expose
    @SerializedName(value = "expected_drop_off_date")
    private String expectedDropOffDate;

    @Expose
    @SerializedName(value = "source_port")
    private Port sourcePort;

    @Expose
    @SerializedName(value = "destination_port")
    private Port destinationPort;

    @Expose
    @SerializedName(value = "cargo_details")
    private CargoDetails cargoDetails;

    @Expose
    @SerializedName(value = "status")
    private Harbor status;

    @Expose
    @SerializedName(value = "number_of_quotes")
    private Integer numberOfQuotes;

    @Expose
    @SerializedName(value = "price")
    private Double price;

    @Expose
    @SerializedName(value = "currency")
    private CountryCode currency;

    @Expose
    @SerializedName(value = "is_chartering")
    private Boolean chartering;

    @Expose
    @SerializedName(value = "is_post_to_nau")
    private Boolean postToNau;

    @Expose
    @SerializedName(value = "created_by_user")
    private NamedImage createdByUser;

    @Expose
    @SerializedName(value = "expiry_dttm")
    private String expiryDttm;


    public CargoDetails getCargoDetails() {
        return cargoDetails;
    }

    /**
     * Returns a primitive double, so callers never get null. Missing cargo details or a missing
     * total weight both give 0, and a present weight is unboxed.
     */
    public double getCargoWeight() {
        if (getCargoDetails() != null && getCargoDetails().getTotalWeightInKg() != null)
            return getCargoDetails().getTotalWeightInKg();
        else
            return 0;
    }

    public NamedImage getCreatedByUser() {
        return createdByUser;
    }

    public Port getDestinationPort() {
        return destinationPort;
    }

    /**
     * Parses the drop-off string with the pattern yyyy-MM-dd'T'HH:mm:ss'Z', where the quoted Z is
     * a literal letter. The result for a null or malformed string depends on
     * AppUtils.parseDateWithPattern.
     */
    public Date getDropOffDateTime() {
        return AppUtils.parseDateWithPattern(getDropOffDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
    }

    public String getDropOffDate() {
        return expectedDropOffDate;
    }

    public String getPickupDate() {
        return expectedPickupDate;
    }

    public String getExpiryDttm() {
        return expiryDttm;
    }

    public Integer getInquiryId() {
        return inquiryId;
    }

    public Boolean getChartering() {
        return chartering;
    }

    public Integer getNumberOfQuotes() {
        return numberOfQuotes;
    }

    /**
     * Uses the same parsing as getDropOffDateTime, applied to the pickup string.
     */
    public Date getPickupDateTime() {
        return AppUtils.parseDateWithPattern(getPickupDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
    }

    public Double getPrice() {
        return price;
    }

    public Port getSourcePort() {
        return sourcePort;
    }

    /**
     * Same fallback as getCargoWeight: 0.0 whenever the cargo details or the minimum weight are
     * missing. getCargoMaxWeight behaves the same way for the maximum.
     */
    public double getCargoMinWeight() {
        if (getCargoDetails() != null && getCargoDetails().getMinWeightInKg() != null)
            return getCargoDetails().getMinWeightInKg();
        else
            return 0.0d;
    }

    public double getCargoMaxWeight() {
        if (getCargoDetails() != null && getCargoDetails().getMaxWeightInKg() != null)
            return getCargoDetails().getMaxWeightInKg();
        else
            return 0.0d;
    }


    public void setValid(boolean valid) {
    }

}
