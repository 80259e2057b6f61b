package app.model;

import json.ApiField;
import json.JsonKey;

/**
 * Invoice as the API sends it. The start and end dates stay raw strings.
 */
public class Invoice {

    @ApiField
    @JsonKey(value = "invoice_id")
    private String invoiceId;

    @ApiField
    @JsonKey(value = "start_date")
    private String startDate;

    @ApiField
    @JsonKey(value = "end_date")
    private String endDate;

    @ApiField
    @JsonKey(value = "line_type")
    private CodeEntry lineType;

    /**
     * Holds the Booking object sent under booking_obj.
     */
    @ApiField
    @JsonKey(value = "booking_obj")
    private Booking bookingObj;

    @ApiField
    @JsonKey(value = "subtotal")
    private Double subtotal;

    @ApiField
    @JsonKey(value = "vat")
    private Double vat;

    @ApiField
    @JsonKey(value = "other_charge")
    private Double otherCharge;

    /**
     * Taken as sent. This class never derives the total from subtotal, vat and otherCharge.
     */
    @ApiField
    @JsonKey(value = "invoice_total")
    private Double invoiceTotal;

    @ApiField
    @JsonKey(value = "bill_to")
    private BillingAddress billTo;

    @ApiField
    @JsonKey(value = "payment_config")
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
}
