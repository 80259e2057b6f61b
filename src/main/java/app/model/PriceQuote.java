/*
 * Holds one price quote with its currency details, price, total price, update time and final flag,
 * mapped by Gson and changeable through setters. getAmount returns price, not totalPrice;
 * getQuotedDate returns updatedTime; isFinalPrice returns the same flag as isFinal.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceQuote implements Serializable {
    @Expose
    @SerializedName(value = "currency_details")
    private CountryCode currencyDetails;

    /**
     * A primitive boolean, so a quote whose JSON lacks is_final reads as not final instead of
     * null.
     */
    @Expose
    @SerializedName(value = "is_final")
    private boolean isFinal;

    /**
     * price and totalPrice are Double wrappers and stay null when absent, so unboxing them into
     * double would throw.
     */
    @Expose
    @SerializedName(value = "price")
    private Double price;

    @Expose
    @SerializedName(value = "total_price")
    private Double totalPrice;

    @Expose
    @SerializedName(value = "updated_time")
    private String updatedTime;

    public CountryCode getCurrencyDetails() {
        return currencyDetails;
    }

    public Double getPrice() {
        return price;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public boolean isFinal() {
        return isFinal;
    }

    public void setCurrencyDetails(CountryCode currencyDetails) {
        this.currencyDetails = currencyDetails;
    }

    public void setFinal(boolean aFinal) {
        isFinal = aFinal;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    // The quote screens read a price under these names.
    public Double getAmount() {
        return price;
    }

    public String getQuotedDate() {
        return updatedTime;
    }

    public boolean isFinalPrice() {
        return isFinal;
    }
}
