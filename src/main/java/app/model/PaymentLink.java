package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;

public class PaymentLink {
    @ApiField
    @JsonKey("rosoom_url")
    private String rosoomUrl;

    /**
     * paymentId is a primitive int, so an unset value reads as 0.
     */
    public int getPaymentId() {
        return paymentId;
    }

    @ApiField
    @JsonKey("payment_id")
    private int paymentId;

    public String getRosoomUrl() {
        return rosoomUrl;
    }
}
