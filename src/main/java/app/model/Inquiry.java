/*
 * Models one inquiry record that Gson parses from snake_case keys: ports, cargo, trip, vessel,
 * three price quotes, currency, status and several flags. Most methods return a field as parsed,
 * and many fields can be read under several getter names, so changing one field's meaning changes
 * every alias that reads it. A few methods derive values. The cargo weight getters fall back to 0,
 * the DateTime and quote-date getters parse stored timestamp strings through AppUtils with one
 * fixed pattern, isBookable combines four conditions, and getDaysToPickUp counts whole days from
 * today. Setters exist for the two expected dates, expired, selected and the shipper tag.
 */
package app.model;

import app.util.AppUtils;
import java.io.Serializable;
import java.util.Date;
import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Inquiry implements Serializable {
    @Expose
    @SerializedName(value = "updated_dttm")
    private String updatedDttm;

    @Expose
    @SerializedName(value = "is_final")
    private Boolean isFinal;

    @Expose
    @SerializedName(value = "is_accepted")
    private Boolean isAccepted;

    @Expose
    @SerializedName(value = "created_by_account")
    private Integer createdByAccount;

    @Expose
    @SerializedName(value = "account_type")
    private CodeItem accountType;

    @Expose
    @SerializedName(value = "total_price")
    private Double totalPrice;

    @Expose
    @SerializedName(value = "history_type")
    private String historyType;

    @Expose
    @SerializedName(value = "capacity")
    private Integer capacity;

    @Expose
    @SerializedName(value = "shipper_transactions")
    private Statistics shipperTransactions;

    @Expose
    @SerializedName(value = "parent_inquiry")
    private Integer parentInquiry;

    /**
     * Primitive int, so a missing min_tolerance_value key leaves 0 rather than null; the same
     * holds for max_tolerance_value.
     */
    @Expose
    @SerializedName(value = "min_tolerance_value")
    private int minToleranceValue;

    @Expose
    @SerializedName(value = "max_tolerance_value")
    private int maxToleranceValue;

    /**
     * Read both by isDeleted and by isHidden, and false when is_deleted is absent.
     */
    @Expose
    @SerializedName(value = "is_deleted")
    private boolean deleted;

    @Expose
    @SerializedName(value = "tenancy")
    private String tenancy;

    @Expose
    @SerializedName(value = "currency")
    private CountryCode currency;

    @Expose
    @SerializedName(value = "shipper_currency")
    private CountryCode shipperCurrency;

    private boolean selected = false;

    /**
     * Starts false and stays false when is_expired is missing, because Gson builds the object
     * through its no-argument constructor and so keeps field initializers; setExpired can override
     * it after parsing.
     */
    @Expose
    @SerializedName(value = "is_expired")
    private boolean expired = false;

    @Expose
    @SerializedName(value = "is_post_value")
    private boolean postValue;

    /**
     * Feeds isBookable and isTripAvailable, and is false when the key is missing.
     */
    @Expose
    @SerializedName(value = "is_valid_trip")
    private boolean validTrip;

    @Expose
    @SerializedName(value = "bookings")
    private BookingSummary bookings;

    @Expose
    @SerializedName(value = "quotes")
    private List<VesselOffer> quotes;

    @Expose
    @SerializedName(value = "number_user_negotiating")
    private Integer numberUserNegotiating;

    /**
     * Filled from number_of_quotes and read back by getNumberOfQuotes.
     */
    @Expose
    @SerializedName(value = "number_of_quotes")
    private Integer quoteCount;

    /**
     * getPrice, getPricePerTon, getRate and getQuotePrice all return this one field.
     */
    @Expose
    @SerializedName(value = "price")
    private Double price;

    @Expose
    @SerializedName(value = "id")
    private Integer id;

    @Expose
    @SerializedName(value = "expected_pickup_date")
    private String expectedPickupDate;

    @Expose
    @SerializedName(value = "expected_drop_off_date")
    private String expectedDropOffDate;

    @Expose
    @SerializedName(value = "created_dttm")
    private String createdDttm;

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
    @SerializedName(value = "vessel_details")
    private Vessel3 vesselDetails;

    /**
     * Read by getCarrierQuote and getOffer. isBookable requires it to be present, and its updated
     * time drives getCarrierQuoteDate.
     */
    @Expose
    @SerializedName(value = "carrier_quote")
    private PriceQuote carrierQuote;

    @Expose
    @SerializedName(value = "shipper_quote")
    private PriceQuote shipperQuote;

    /**
     * Also returned by getPoQuote.
     */
    @Expose
    @SerializedName(value = "admin_quote")
    private PriceQuote adminQuote;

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
    @SerializedName(value = "trip_details")
    private Trip tripDetails;

    @Expose
    @SerializedName(value = "expiry_dttm")
    private String expiryDttm;

    @Expose
    @SerializedName(value = "shipper_tag")
    private String shipperTag;

    @Expose
    @SerializedName(value = "carrier_tag")
    private String carrierTag;

    /**
     * Feeds isBookable and isCapacityAvailable, and is false when the key is missing.
     */
    @Expose
    @SerializedName(value = "is_valid_capacity")
    private boolean validCapacity;

    public PriceQuote getShipperQuote() {
        return shipperQuote;
    }

    public String getShipperTag() {
        return shipperTag;
    }

    public Port getSourcePort() {
        return sourcePort;
    }

    public Harbor getStatus() {
        return status;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public Trip getTripDetails() {
        return tripDetails;
    }

    public String getUpdatedDttm() {
        return updatedDttm;
    }

    /**
     * Returns the cargo's minimum weight in kg, or 0 when either the cargo details or the weight
     * is missing, so a caller cannot tell a missing weight from a zero one.
     */
    public Double getCargoMinWeight() {
        if (getCargoDetailsValue() != null && getCargoDetailsValue().getMinWeightInKg() != null)
            return getCargoDetailsValue().getMinWeightInKg();
        else
            return 0D;
    }

    public Double getCargoMaxWeight() {
        if (getCargoDetailsValue() != null && getCargoDetailsValue().getMaxWeightInKg() != null)
            return getCargoDetailsValue().getMaxWeightInKg();
        else
            return 0D;
    }

    public Vessel3 getVesselDetails() {
        return vesselDetails;
    }

    public Boolean getChartering() {
        return chartering;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isPostValue() {
        return postValue;
    }

    public boolean isValidTrip() {
        return validTrip;
    }

    public boolean isValidCapacity() {
        return validCapacity;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setExpectedDropOffDate(String expectedDropOffDate) {
        this.expectedDropOffDate = expectedDropOffDate;
    }

    public void setExpectedPickupDate(String expectedPickupDate) {
        this.expectedPickupDate = expectedPickupDate;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setShipperTag(String tag) {
        shipperTag = tag;
    }

    public CodeItem getAccountType() {
        return accountType;
    }

    public PriceQuote getAdminQuote() {
        return adminQuote;
    }

    public BookingSummary getBookings() {
        return bookings;
    }

    public Integer getCapacity() {
        return capacity;
    }

    /**
     * Returns the same field as getCargo and getCargoDetails; the three weight getters read the
     * cargo through this method.
     */
    public CargoDetails getCargoDetailsValue() {
        return cargoDetails;
    }

    /**
     * Follows the same fallback to 0 as the minimum and maximum weight getters, here for the total
     * weight.
     */
    public Double getCargoWeight() {
        if (getCargoDetailsValue() != null && getCargoDetailsValue().getTotalWeightInKg() != null)
            return getCargoDetailsValue().getTotalWeightInKg();
        else
            return 0D;
    }

    public Integer getCreatedByAccount() {
        return createdByAccount;
    }

    public NamedImage getCreatedByUserValue() {
        return createdByUser;
    }

    public String getCreatedDttm() {
        return createdDttm;
    }

    public CountryCode getCurrency() {
        return currency;
    }

    public Port getDestinationPort() {
        return destinationPort;
    }

    /**
     * Parses the raw drop-off string with the pattern yyyy-MM-dd'T'HH:mm:ss'Z'. The quoted Z is
     * matched as a literal letter, so the pattern itself carries no zone. The result for a null or
     * malformed string depends on AppUtils.parseDateWithPattern.
     */
    public Date getDropOffDateTime() {
        return AppUtils.parseDateWithPattern(getExpectedDropOffDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
    }

    public String getExpectedDropOffDate() {
        return expectedDropOffDate;
    }

    public String getExpectedPickupDate() {
        return expectedPickupDate;
    }

    public String getExpiryDttm() {
        return expiryDttm;
    }

    public String getHistoryType() {
        return historyType;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getFinal() {
        return isFinal;
    }

    public Integer getNumberOfQuotes() {
        return quoteCount;
    }

    public Integer getParentInquiry() {
        return parentInquiry;
    }

    /**
     * Uses the same pattern as getDropOffDateTime, applied to the pickup string.
     */
    public Date getPickupDateTime() {
        return AppUtils.parseDateWithPattern(getExpectedPickupDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
    }

    public Double getPrice() {
        return price;
    }

    public PriceQuote getCarrierQuote() {
        return carrierQuote;
    }

    /**
     * With no carrier quote it returns the current time instead of null. Otherwise it parses the
     * quote's updated time with the shared pattern.
     */
    public Date getCarrierQuoteDate() {
        if (getCarrierQuote() != null)
            return AppUtils.parseDateWithPattern(getCarrierQuote().getUpdatedTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
        else
            return new Date();
    }

    /**
     * Mirrors getCarrierQuoteDate for the shipper quote, including the fallback to the current
     * time.
     */
    public Date getShipperQuoteDate() {
        if (getShipperQuote() != null)
            return AppUtils.parseDateWithPattern(getShipperQuote().getUpdatedTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
        else
            return new Date();
    }

    public List<VesselOffer> getQuotes() {
        return quotes;
    }

    // The booking screens read the inquiry of a booking under the names below.
    public CargoDetails getCargo() {
        return cargoDetails;
    }

    public Port getFromPort() {
        return sourcePort;
    }

    public Port getToPort() {
        return destinationPort;
    }

    /**
     * Returns the boxed is_chartering value, which is null when the key is absent, so unboxing it
     * in a condition then throws NullPointerException. isChartering and getChartering return the
     * same field.
     */
    public Boolean isFullVessel() {
        return chartering;
    }

    // The quote and post screens (lists, details, negotiation thread) read an inquiry under these names.
    public CargoDetails getCargoDetails() {
        return cargoDetails;
    }

    public Trip getTrip() {
        return tripDetails;
    }

    /**
     * getInquiryId and getQuoteId both return the single id field; no separate quote id is stored
     * here.
     */
    public Integer getInquiryId() {
        return id;
    }

    public Integer getQuoteId() {
        return id;
    }

    /**
     * getUser, getCreatedBy and getCreatedByUserValue all return created_by_user.
     */
    public NamedImage getUser() {
        return createdByUser;
    }

    public NamedImage getCreatedBy() {
        return createdByUser;
    }

    /**
     * getSentBy, getUserType and getAccountType share the account_type field.
     */
    public CodeItem getSentBy() {
        return accountType;
    }

    public CodeItem getUserType() {
        return accountType;
    }

    /**
     * getFinalPrice, getIsFinal and getFinal return the boxed is_final value, which may be null.
     */
    public Boolean getFinalPrice() {
        return isFinal;
    }

    public Boolean getIsFinal() {
        return isFinal;
    }

    /**
     * Null-safe form of the is_final flag: a missing value counts as false instead of throwing on
     * unboxing.
     */
    public boolean isFinalOffer() {
        return isFinal != null && isFinal;
    }

    public Double getPricePerTon() {
        return price;
    }

    public Double getRate() {
        return price;
    }

    public Double getQuotePrice() {
        return price;
    }

    /**
     * getPriceUnit, getCurrencyDetails and getCurrency all return the currency field parsed as
     * CountryCode.
     */
    public CountryCode getPriceUnit() {
        return currency;
    }

    public CountryCode getCurrencyDetails() {
        return currency;
    }

    public Boolean isChartering() {
        return chartering;
    }

    public PriceQuote getPoQuote() {
        return adminQuote;
    }

    public PriceQuote getOffer() {
        return carrierQuote;
    }

    /**
     * Returns the raw created_dttm string without parsing, as getCreatedDate and getCreatedDttm
     * also do.
     */
    public String getCreatedAt() {
        return createdDttm;
    }

    public String getCreatedDate() {
        return createdDttm;
    }

    public String getUpdatedTime() {
        return updatedDttm;
    }

    public String getExpiryDate() {
        return expiryDttm;
    }

    /**
     * getPickUpDate, getPickupDate and getLoadingDate return expected_pickup_date, and
     * getDropOffDate and getDischargeDate return expected_drop_off_date, all as raw strings.
     */
    public String getPickUpDate() {
        return expectedPickupDate;
    }

    public String getPickupDate() {
        return expectedPickupDate;
    }

    public String getLoadingDate() {
        return expectedPickupDate;
    }

    public String getDropOffDate() {
        return expectedDropOffDate;
    }

    public String getDischargeDate() {
        return expectedDropOffDate;
    }

    public Vessel3 getVessel() {
        return vesselDetails;
    }

    public BookingSummary getBookingSummary() {
        return bookings;
    }

    public boolean isCapacityAvailable() {
        return validCapacity;
    }

    public boolean isTripAvailable() {
        return validTrip;
    }

    /**
     * Same flag as isDeleted.
     */
    public boolean isHidden() {
        return deleted;
    }

    /**
     * getAction and getActionType both return history_type.
     */
    public String getAction() {
        return historyType;
    }

    public String getActionType() {
        return historyType;
    }

    /**
     * Returns the capacity field unchanged; nothing is computed from the vessel here.
     */
    public Integer getCapacityFilled() {
        return capacity;
    }

    /**
     * Reads the shipper tag, so setShipperTag changes what this returns.
     */
    public String getColorTag() {
        return shipperTag;
    }

    /**
     * Null when there are no vessel details, otherwise the vessel's capacity as a Long.
     */
    public Long getVesselMaxCapacity() {
        return vesselDetails == null ? null : vesselDetails.getCapacity();
    }

    public Long getVesselMinCapacity() {
        return vesselDetails == null ? null : vesselDetails.getCapacity();
    }

    /**
     * All four conditions must hold. For example, a carrier quote with is_valid_trip true and
     * is_valid_capacity false gives false, and an expired inquiry gives false whatever the other
     * flags are.
     */
    public boolean isBookable() {
        return carrierQuote != null && !expired && validTrip && validCapacity;
    }

    /**
     * Counts calendar days from today to the pickup day, ignoring the time of day on both sides. A
     * pickup three days ahead gives 3, and one from yesterday gives -1.
     */
    public int getDaysToPickUp() {
        // Fixing the locale keeps the numeric pattern from following the device's locale settings.
        // Both dates are parsed in the formatter's default time zone, so they are compared on the
        // same clock.
        java.text.SimpleDateFormat dayFormat = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.UK);
        // Only the first 10 characters, the yyyy-MM-dd part, are parsed, so any time part is
        // dropped; a null or shorter string yields no date. The ParsePosition overload returns
        // null on a parse failure instead of throwing.
        java.util.Date pickUp = expectedPickupDate == null || expectedPickupDate.length() < 10 ? null
                : dayFormat.parse(expectedPickupDate.substring(0, 10), new java.text.ParsePosition(0));
        // Formatting the current time and parsing it back gives midnight of today, so both dates
        // start at 00:00.
        java.util.Date today = dayFormat.parse(dayFormat.format(new Date()), new java.text.ParsePosition(0));
        // Returns 0 when either date is missing. Rounding rather than truncating absorbs
        // daylight-saving days: a three-day gap that includes a 23-hour day is 71 hours, about
        // 2.96 days, which rounds to 3.
        return pickUp == null || today == null ? 0 : (int) Math.round((double) (pickUp.getTime() - today.getTime()) / java.util.concurrent.TimeUnit.DAYS.toMillis(1));
    }
}
