/*
 * Gson model of one invoice record with its dates, line type, booking, amounts, billing address
 * and charge settings. Several fields can be read under a second name: getBooking, getStatus,
 * getChargeRates, getDueDate and getAmount return bookingObj, lineType, paymentConfig, endDate and
 * invoiceTotal.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Invoice {

    @Expose
    @SerializedName(value = "invoice_id")
    private String invoiceId;

    @Expose
    @SerializedName(value = "start_date")
    private String startDate;

    @Expose
    @SerializedName(value = "end_date")
    private String endDate;

    @Expose
    @SerializedName(value = "line_type")
    private CodeEntry lineType;

    @Expose
    @SerializedName(value = "booking_obj")
    private Booking bookingObj;

    /**
     * subtotal, vat, otherCharge and billTo, like startDate, are filled from JSON but have no
     * getter in this class.
     */
    @Expose
    @SerializedName(value = "subtotal")
    private Double subtotal;

    @Expose
    @SerializedName(value = "vat")
    private Double vat;

    @Expose
    @SerializedName(value = "other_charge")
    private Double otherCharge;

    @Expose
    @SerializedName(value = "invoice_total")
    private Double invoiceTotal;

    @Expose
    @SerializedName(value = "bill_to")
    private BillingAddress billTo;

    @Expose
    @SerializedName(value = "payment_config")
    private BookingCharges paymentConfig;

    public Booking getBookingObj() {
        return bookingObj;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public Double getInvoiceTotal() {
        return invoiceTotal;
    }

    public CodeEntry getLineType() {
        return lineType;
    }

    public BookingCharges getPaymentConfig() {
        return paymentConfig;
    }

    public Booking getBooking() {
        return bookingObj;
    }

    /**
     * The status read for an invoice is the line_type entry, so getStatus and getLineType return
     * the same CodeEntry.
     */
    public CodeEntry getStatus() {
        return lineType;
    }

    public BookingCharges getChargeRates() {
        return paymentConfig;
    }

    /**
     * The due date is the raw end_date string, returned without parsing.
     */
    public String getDueDate() {
        return endDate;
    }

    public Double getAmount() {
        return invoiceTotal;
    }
}
