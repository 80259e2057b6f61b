/*
 * Reply for a single order: the Shipment2 record under data and its payment settings under
 * payment_configs, both with getters; status and uid are parsed but not exposed.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderResponse2 {
    @SerializedName(value = "uid")
    @Expose
    private String uid;
    @SerializedName(value = "data")
    @Expose
    private Shipment2 data;
    @SerializedName(value = "status")
    @Expose
    private String status;
    @SerializedName(value = "payment_configs")
    @Expose
    private BookingCharges paymentConfigs;


    public Shipment2 getData() {
        return data;
    }

    public BookingCharges getPaymentConfigs() {
        return paymentConfigs;
    }
}
