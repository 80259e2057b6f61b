/*
 * Gson body for one priced trip in a quote request. It is Serializable, so it can also travel as a
 * Java-serialized object such as an Intent extra.
 */
package app.auth.request;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One trip of a quote request: the trip, its vessel and captain, and the price asked.
 */
public class QuoteLine implements Serializable {
    @Expose
    @SerializedName("trip_id")
    private Integer tripId;
    @Expose
    @SerializedName("vessel_id")
    private Integer vesselId;
    @Expose
    @SerializedName("captain_id")
    private Integer captainId;
    @Expose
    @SerializedName("currency")
    private String currency;
    /**
     * Price and currency are separate fields, so a caller sets both. Each boxed field stays null
     * until set, and Gson's default settings leave null fields out.
     */
    @Expose
    @SerializedName("price")
    private Double price;

    public void setTripId(Integer tripId) {
        this.tripId = tripId;
    }

    public void setVesselId(Integer vesselId) {
        this.vesselId = vesselId;
    }

    public void setCaptainId(Integer captainId) {
        this.captainId = captainId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
