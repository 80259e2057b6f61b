package app.model;

import s6.a_2;
import s6.c_2;

/**
 * paymentConfigs sits beside data, not inside it. Both may be null independently.
 */
public class OrderResponse2 {
    @c_2(value = "uid")
    @a_2
    private String uid;
    @c_2(value = "data")
    @a_2
    private Shipment2 data;
    @c_2(value = "status")
    @a_2
    private String status;
    @c_2(value = "payment_configs")
    @a_2
    private BookingCharges paymentConfigs;


    public Shipment2 getData() {
        return data;
    }

    public BookingCharges getPaymentConfigs() {
        return paymentConfigs;
    }
}
