/*
 * Gson-mapped payment reply holding the rosoom_url link and a payment id.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentLink {
    @Expose
    @SerializedName("rosoom_url")
    private String rosoomUrl;

    public int getPaymentId() {
        return paymentId;
    }

    /**
     * Stored as an int, so a missing payment_id reads as 0.
     */
    @Expose
    @SerializedName("payment_id")
    private int paymentId;

    public String getRosoomUrl() {
        return rosoomUrl;
    }
}
