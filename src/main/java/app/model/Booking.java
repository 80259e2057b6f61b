package app.model;

import app.util.AppUtils;
import java.io.Serializable;
import java.util.Date;
import s6.a_2;
import s6.c_2;

/**
 * Dates are kept as raw strings and turned into Date only by getPickupDate and getDropOffDate.
 * price and totalPrice are boxed Doubles and may be null.
 */
public class Booking implements Serializable
{
    @c_2(value = "id")
    @a_2
    private Integer id;

    @c_2(value = "order_status")
    @a_2
    private CodeNameItem2 orderStatus;

    @c_2(value = "inquiry_details")
    @a_2
    private TripRequest inquiryDetails;

    @c_2(value = "price")
    @a_2
    private Double price;

    @c_2(value = "cargo_details")
    @a_2
    private CargoDetails cargoDetails;

    @c_2(value = "vessel_details")
    @a_2
    private Vessel vesselDetails;

    @c_2(value = "total_price")
    @a_2
    private Double totalPrice;

    @c_2(value = "currency")
    @a_2
    private Currency currency;

    @c_2(value = "actual_pickup_date")
    @a_2
    private String actualPickupDate;

    @c_2(value = "actual_drop_off_date")
    @a_2
    private String actualDropOffDate;

    @c_2(value = "expected_pickup_date")
    @a_2
    private String expectedPickupDate;

    @c_2(value = "expected_drop_off_date")
    @a_2
    private String expectedDropOffDate;

    @c_2(value = "destination_port")
    @a_2
    private Port destinationPort;

    @c_2(value = "source_port")
    @a_2
    private Port sourcePort;

    @c_2(value = "trip_details")
    @a_2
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
        // In the pattern, T and Z are quoted literals, so the trailing Z is matched as plain text
        // rather than read as a zone.
        if (getActualDropOffDate() != null)
            return AppUtils.parseDateLocal("yyyy-MM-dd'T'HH:mm:ss'Z'","dd/MM/yyyy",null,getActualDropOffDate());
        else if (getExpectedDropOffDate() != null)
            return AppUtils.parseDateInZone(getInquiryDetails().getDropOffDate(),"yyyy-MM-dd'T'HH:mm:ss'Z'",null);

        // Falls back to the time of the call, never null here.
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

    /**
     * The actual date wins. If only the expected date is set, the value is parsed from the
     * inquiry's date, so inquiryDetails must be non-null then. With neither date set, the result
     * is the current time, so two calls can differ.
     */
    public Date getPickupDate()
    {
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
}
