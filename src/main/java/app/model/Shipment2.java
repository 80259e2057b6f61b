package app.model;

import java.io.Serializable;
import s6.a_2;
import s6.c_2;

/**
 * Every field is boxed or a reference, so any of them, including price and totalPrice, may be
 * null. The timestamp fields ending in Dttm stay raw strings and are never parsed here. Default
 * serialization also needs every field type to be serializable, or writing this object throws
 * NotSerializableException.
 */
public class Shipment2 implements Serializable
{
    @c_2(value = "booked_by")
    @a_2
    private NamedImage bookedBy;
    @c_2("cancelled_by_user")
    @a_2
    private NamedImage cancelledByUser;
    @c_2(value = "carrier_deliver_scan_dttm")
    @a_2
    private String carrierDeliverScanDttm;
    @c_2(value = "carrier_load_scan_dttm")
    @a_2
    private String carrierLoadScanDttm;
    @c_2(value = "carrier_rating")
    @a_2
    private VesselRating carrierRating;
    @c_2(value = "created_dttm")
    @a_2
    private String createdDttm;
    @c_2(value = "currency")
    @a_2
    private CountryCode currency;
    @c_2(value = "delivery_qr_code")
    @a_2
    private String deliveryQrCode;
    @c_2(value = "id")
    @a_2
    private Integer id;
    @c_2(value = "inquiry_details")
    @a_2
    private Inquiry inquiryDetails;
    @c_2(value = "loading_qr_code")
    @a_2
    private String loadingQrCode;
    @c_2(value = "order_status")
    @a_2
    private CodeNameItem2 orderStatus;
    @c_2(value = "price")
    @a_2
    private Double price;
    @c_2(value = "shipper_account")
    @a_2
    private Carrier shipperAccount;
    @c_2(value = "shipper_rating")
    @a_2
    private ShipperRating shipperRating;
    @c_2(value = "shipper_user")
    @a_2
    private ShipperUser shipperUser;
    @c_2(value = "total_price")
    @a_2
    private Double totalPrice;
    @c_2(value = "updated_dttm")
    @a_2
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
}
