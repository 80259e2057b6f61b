/*
 * Gson payload of five string fields keyed pg_id, pg_reference_number, fi_reference_number,
 * payment_instrument and fi_date; callers set each one, and Gson reads the private fields
 * directly.
 */
package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentConfirmation {

    @Expose
    @SerializedName("pg_id")
    private String pgId;

    @Expose
    @SerializedName("pg_reference_number")
    private String pgReferenceNumber;

    @Expose
    @SerializedName("fi_reference_number")
    private String fiReferenceNumber;

    @Expose
    @SerializedName("payment_instrument")
    private String paymentInstrument;

    /**
     * Kept as a plain string, so Gson sends whatever format the caller passed, with no date
     * parsing or checking.
     */
    @Expose
    @SerializedName("fi_date")
    private String fiDate;

    public void setFiDate(String fiDate) {
        this.fiDate = fiDate;
    }

    public void setFiReferenceNumber(String fiReferenceNumber) {
        this.fiReferenceNumber = fiReferenceNumber;
    }

    public void setPaymentInstrument(String paymentInstrument) {
        this.paymentInstrument = paymentInstrument;
    }

    public void setPgId(String pgId) {
        this.pgId = pgId;
    }

    public void setPgReferenceNumber(String pgReferenceNumber) {
        this.pgReferenceNumber = pgReferenceNumber;
    }

}
