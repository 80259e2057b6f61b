/*
 * Booking record as Gson reads it from snake_case keys, with getters that also expose the same
 * fields under extra names. Pickup and drop-off times are held as raw strings and turned into Date
 * objects on demand. The actual value is chosen over the expected one, and the current time is
 * used when neither is set. Several getters return the same underlying field, so a change to a
 * nested object shows through each of those names.
 */
package app.model;

import app.util.AppUtils;
import java.io.Serializable;
import java.util.Date;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Booking implements Serializable
{
    @SerializedName(value = "id")
    @Expose
    private Integer id;

    @SerializedName(value = "order_status")
    @Expose
    private CodeNameItem2 orderStatus;

    @SerializedName(value = "inquiry_details")
    @Expose
    private TripRequest inquiryDetails;

    @SerializedName(value = "price")
    @Expose
    private Double price;

    @SerializedName(value = "cargo_details")
    @Expose
    private CargoDetails cargoDetails;

    @SerializedName(value = "vessel_details")
    @Expose
    private Vessel vesselDetails;

    @SerializedName(value = "total_price")
    @Expose
    private Double totalPrice;

    @SerializedName(value = "currency")
    @Expose
    private Currency currency;

    /**
     * Timestamps stay raw strings and are parsed only in getPickupDate and getDropOffDate.
     */
    @SerializedName(value = "actual_pickup_date")
    @Expose
    private String actualPickupDate;

    @SerializedName(value = "actual_drop_off_date")
    @Expose
    private String actualDropOffDate;

    @SerializedName(value = "expected_pickup_date")
    @Expose
    private String expectedPickupDate;

    @SerializedName(value = "expected_drop_off_date")
    @Expose
    private String expectedDropOffDate;

    @SerializedName(value = "destination_port")
    @Expose
    private Port destinationPort;

    @SerializedName(value = "source_port")
    @Expose
    private Port sourcePort;

    /**
     * Bound to the JSON key commission, not to the field name; renaming the field is harmless, but
     * changing the key stops it being filled.
     */
    @Expose
    @SerializedName(value = "commission")
    private Double nauCharges;
    @Expose
    @SerializedName(value = "booking_details")
    private BookingDetails bookingDetails;
    @SerializedName(value = "trip_details")
    @Expose
    private TripSegmentSummary tripDetails;

    public String getActualDropOffDate()
    {
        return actualDropOffDate;
    }

    public String getActualPickupDate()
    {
        return actualPickupDate;
    }

    public CargoDetails getCargoDetails()
    {
        return cargoDetails;
    }

    public Currency getCurrency()
    {
        return currency;
    }

    // Actual date first, then the inquiry's date when an expected one is set, else now
    public Date getDropOffDate()
    {
        // The pattern quotes Z, so the Z is matched as a literal letter and not read as a zone.
        // The second branch only tests expectedDropOffDate, then parses
        // getInquiryDetails().getDropOffDate(), so inquiryDetails must be non-null whenever an
        // expected date is present, or this throws NullPointerException.
        if (getActualDropOffDate() != null)
            return AppUtils.parseDateLocal("yyyy-MM-dd'T'HH:mm:ss'Z'","dd/MM/yyyy",null,getActualDropOffDate());
        else if (getExpectedDropOffDate() != null)
            return AppUtils.parseDateInZone(getInquiryDetails().getDropOffDate(),"yyyy-MM-dd'T'HH:mm:ss'Z'",null);

        // Falls back to the current time, so a booking with neither date looks as if it ends now,
        // and callers cannot tell a missing date from a real one.
        return new Date();

    }

    public String getExpectedDropOffDate()
    {
        return expectedDropOffDate;
    }

    public String getExpectedPickupDate()
    {
        return expectedPickupDate;
    }

    public Integer getId()
    {
        return id;
    }

    public TripRequest getInquiryDetails()
    {
        return inquiryDetails;
    }

    public CodeNameItem2 getOrderStatus()
    {
        return orderStatus;
    }

    public Date getPickupDate()
    {
        // Same order as the drop-off getter: parse the actual string, else take the inquiry's
        // pickup date when an expected one is set (inquiryDetails must then be non-null), else use
        // now.
        if (getActualPickupDate() != null)
            return AppUtils.parseDateLocal("yyyy-MM-dd'T'HH:mm:ss'Z'","dd/MM/yyyy",null,getActualPickupDate());
        else if (getExpectedPickupDate() != null)
            return AppUtils.parseDateInZone(getInquiryDetails().getPickupDate(),"yyyy-MM-dd'T'HH:mm:ss'Z'",null);

        return new Date();
    }

    public Double getPrice()
    {
        return price;
    }

    public Double getTotalPrice()
    {
        return totalPrice;
    }

    public TripSegmentSummary getTripDetails()
    {
        return tripDetails;
    }

    public Vessel getVesselDetails()
    {
        return vesselDetails;
    }

    public TripRequest getShipment() {
        return inquiryDetails;
    }

    public Double getNauCharges() {
        return nauCharges;
    }

    public BookingDetails getBookingDetails() {
        return bookingDetails;
    }

    // The bookings lists (BookingsListFragment, BookingListingAdapter) read a booking under these names.
    public Vessel getVessel() {
        return vesselDetails;
    }

    public CargoDetails getCargo() {
        return cargoDetails;
    }

    /**
     * Delegates to getPickupDate, so it has the same fallback to the current time.
     */
    public Date getPickUpDate() {
        return getPickupDate();
    }

    public String getActualPickUpDate() {
        return actualPickupDate;
    }

    public CodeNameItem2 getCategory() {
        return orderStatus;
    }

    /**
     * Returns the same CodeNameItem2 as getCategory and getOrderStatus; it is not a status string.
     */
    public CodeNameItem2 getStatus() {
        return orderStatus;
    }

    /**
     * These three price getters return the stored price unchanged, with no per-ton division, so a
     * price of 12.5 comes back as 12.5 from each; totalPrice is a separate field.
     */
    public Double getPricePerTon() {
        return price;
    }

    public Double getMyQuotePrice() {
        return price;
    }

    public Double getShipperQuotePrice() {
        return price;
    }

    /**
     * getRoute, getShipment and getInquiryDetails all return one TripRequest object.
     */
    public TripRequest getRoute() {
        return inquiryDetails;
    }
}
