package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the "payment_mode" string, null when the key is missing.
 */
public class PaymentMode {
    public String getPaymentMode() {
        return paymentMode;
    }

    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;

    // The quote screens compare the mode's code ("NOTA") under this name.
    public String getCode() {
        return paymentMode;
    }
}
