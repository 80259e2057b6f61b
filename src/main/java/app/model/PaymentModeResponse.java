package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * getData is null when the response carries no "data" key.
 */
public class PaymentModeResponse extends BaseResponse {
    public PaymentMode getData() {
        return data;
    }

    @SerializedName("data")
    @Expose
    private PaymentMode data;

    // The quote screens read the mode under this name.
    public PaymentMode getPaymentMode() {
        return getData();
    }
}
