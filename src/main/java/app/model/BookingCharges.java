package app.model;

import java.io.Serializable;
import s6.a_2;
import s6.c_2;

/**
 * All three charges are Strings, so callers must parse them before arithmetic, and each may be
 * null.
 */
public class BookingCharges implements Serializable {

    @a_2
    @c_2(value = "BOOKING_COMMISION")
    private String bookingCommission;

    @a_2
    @c_2(value = "CANCELLATION_CHARGE")
    private String cancellationCharge;

    @a_2
    @c_2(value = "VAT_PERCENTAGE")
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
}
