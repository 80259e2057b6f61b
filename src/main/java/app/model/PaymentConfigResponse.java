/*
 * Response that carries an Inquiry under "data" and, beside it at the top level, a BookingCharges
 * object under "payment_configs".
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentConfigResponse {
    @SerializedName("uid")
    @Expose
    private String uid;
    public Inquiry getData() {
        return data;
    }

    public BookingCharges getPaymentConfigs() {
        return paymentConfigs;
    }

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Inquiry data;
    @SerializedName("payment_configs")
    @Expose
    private BookingCharges paymentConfigs;

}
