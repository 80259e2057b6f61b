/*
 * Gson body pairing a price with an account type string.
 */
package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PricingRequest {

    /**
     * Boxed Double, so a price that is never set stays null and a default Gson drops the key.
     */
    @Expose
    @SerializedName(value = "price")
    private Double price;

    @Expose
    @SerializedName(value = "account_type")
    private String accountType;

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
