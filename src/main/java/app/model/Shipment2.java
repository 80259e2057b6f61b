/*
 * Booking order as Gson reads it: the people who booked and cancelled, ratings, QR code strings,
 * prices, currency and timestamp strings. Extra getter names over the same fields serve the
 * booking screens. Pickup and drop-off getters pass through the nested inquiry's expected values
 * as strings, with no parsing and no fallback to the current time, unlike the Date-returning
 * getters on Booking.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Shipment2 implements Serializable
{
    @SerializedName(value = "booked_by")
    @Expose
    private NamedImage bookedBy;
    @SerializedName("cancelled_by_user")
    @Expose
    private NamedImage cancelledByUser;
    /**
     * Timestamps are kept as raw strings, so any parsing is up to the caller.
     */
    @SerializedName(value = "carrier_deliver_scan_dttm")
    @Expose
    private String carrierDeliverScanDttm;
    @SerializedName(value = "carrier_load_scan_dttm")
    @Expose
    private String carrierLoadScanDttm;
    @SerializedName(value = "carrier_rating")
    @Expose
    private VesselRating carrierRating;
    @SerializedName(value = "created_dttm")
    @Expose
    private String createdDttm;
    /**
     * Typed CountryCode here, whereas Booking types its currency as Currency.
     */
    @SerializedName(value = "currency")
    @Expose
    private CountryCode currency;
    @SerializedName(value = "delivery_qr_code")
    @Expose
    private String deliveryQrCode;
    @SerializedName(value = "id")
    @Expose
    private Integer id;
    @SerializedName(value = "inquiry_details")
    @Expose
    private Inquiry inquiryDetails;
    @SerializedName(value = "loading_qr_code")
    @Expose
    private String loadingQrCode;
    @SerializedName(value = "order_status")
    @Expose
    private CodeNameItem2 orderStatus;
    @SerializedName(value = "price")
    @Expose
    private Double price;
    @SerializedName(value = "shipper_account")
    @Expose
    private Carrier shipperAccount;
    @SerializedName(value = "shipper_rating")
    @Expose
    private ShipperRating shipperRating;
    @SerializedName(value = "shipper_user")
    @Expose
    private ShipperUser shipperUser;
    @SerializedName(value = "total_price")
    @Expose
    private Double totalPrice;
    @SerializedName(value = "updated_dttm")
    @Expose
    private String updatedDttm;



    public NamedImage getBookedBy() {
        return bookedBy;
    }

    public NamedImage getCancelledByUser() {
        return cancelledByUser;
    }

    public String getCarrierDeliverScanDttm() {
        return carrierDeliverScanDttm;
    }

    public String getCarrierLoadScanDttm() {
        return carrierLoadScanDttm;
    }

    public VesselRating getCarrierRating() {
        return carrierRating;
    }

    public String getCreatedDttm() {
        return createdDttm;
    }

    public CountryCode getCurrency() {
        return currency;
    }

    public String getDeliveryQrCode() {
        return deliveryQrCode;
    }

    public Integer getId() {
        return id;
    }

    public Inquiry getInquiryDetails() {
        return inquiryDetails;
    }

    public String getLoadingQrCode() {
        return loadingQrCode;
    }

    public CodeNameItem2 getOrderStatus() {
        return orderStatus;
    }

    public Double getPrice() {
        return price;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public String getUpdatedDttm() {
        return updatedDttm;
    }

    // The booking screens (cancellation, rating) read these under the names below.
    public Inquiry getTrip() {
        // getTrip, getInquiry and getInquiryDetails return the same Inquiry object, so a change
        // made through one is seen through all three.
        return inquiryDetails;
    }

    public Inquiry getInquiry() {
        return inquiryDetails;
    }

    public CodeNameItem2 getBookingStatus() {
        // Same CodeNameItem2 as getOrderStatus.
        return orderStatus;
    }

    public Double getPricePerTon() {
        // Returns price as stored, with no division by weight, so a price of 400.0 comes back as
        // 400.0; totalPrice is kept separately.
        return price;
    }

    public String getPickupDate() {
        // Returns null without throwing when inquiryDetails is absent, and also null when the
        // inquiry has no expected pickup date, so callers must handle null from either cause.
        return inquiryDetails == null ? null : inquiryDetails.getExpectedPickupDate();
    }

    public String getDropOffDate() {
        // Same null handling as getPickupDate, reading the expected drop-off date.
        return inquiryDetails == null ? null : inquiryDetails.getExpectedDropOffDate();
    }
}
