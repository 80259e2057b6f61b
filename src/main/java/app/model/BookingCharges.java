/*
 * Carries three booking charge values exactly as the server sends them, as strings, and offers a
 * second getter name for each; no value is parsed or checked here.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingCharges implements Serializable {

    @Expose
    @SerializedName(value = "BOOKING_COMMISION")
    private String bookingCommission;

    @Expose
    @SerializedName(value = "CANCELLATION_CHARGE")
    private String cancellationCharge;

    @Expose
    @SerializedName(value = "VAT_PERCENTAGE")
    private String vatPercentage;

    public String getBookingCommission() {
        return bookingCommission;
    }

    public String getCancellationCharge() {
        return cancellationCharge;
    }

    public String getVatPercentage() {
        return vatPercentage;
    }

    /**
     * The Percent-named getters forward to the plain ones: VAT to vatPercentage, cancellation to
     * cancellationCharge and other charge to bookingCommission, so each pair always returns the
     * same string.
     */
    public String getVatPercent() {
        return getVatPercentage();
    }

    public String getCancellationChargePercent() {
        return getCancellationCharge();
    }

    public String getOtherChargePercent() {
        return getBookingCommission();
    }
}
