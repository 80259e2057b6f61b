/*
 * Gson body for a shipper's reply to a quote. The caller sets only the fields its kind of reply
 * needs, and the rest go out at their defaults.
 */
package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The shipper's answer to a carrier's quote: a counter price, new dates, or an acceptance.
 */
public class AddInquiryQuoteRequest {
    @Expose
    @SerializedName("price")
    private Double price;
    @Expose
    @SerializedName("currency")
    private String currency;
    /**
     * The three booleans are primitive, so each is always written and reads false unless set.
     * Price, currency and the dates are left out while null under Gson's default settings.
     */
    @Expose
    @SerializedName("is_accepted")
    private boolean accepted;
    @Expose
    @SerializedName("is_final_price")
    private boolean finalPrice;
    @Expose
    @SerializedName("is_date_change")
    private boolean dateChange;
    /**
     * Dates are plain strings, and this class neither parses them nor checks their format.
     */
    @Expose
    @SerializedName("pick_up_date")
    private String pickupDate;
    @Expose
    @SerializedName("drop_off_date")
    private String dropOffDate;

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public void setFinalPrice(boolean finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setDateChange(boolean dateChange) {
        this.dateChange = dateChange;
    }

    public void setPickupDate(String pickupDate) {
        this.pickupDate = pickupDate;
    }

    public void setDropOffDate(String dropOffDate) {
        this.dropOffDate = dropOffDate;
    }
}
