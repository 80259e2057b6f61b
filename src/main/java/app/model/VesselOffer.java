/*
 * Holds one vessel offer with its id, vessel details, chartering flag, price and currency id.
 * getVessel and getQuoteId return the same fields as getVesselDetails and getId.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VesselOffer {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("vessel_details")
    @Expose
    private Vessel vesselDetails;
    @SerializedName("is_chartering")
    @Expose
    private boolean isChartering;
    /**
     * Declared as Object, so a JSON number arrives as Double and a string as String. Callers must
     * check the type before using the value.
     */
    @SerializedName("price")
    @Expose
    private Object price;
    /**
     * This is an Integer id, not a Currency object.
     */
    @SerializedName("currency")
    @Expose
    private Integer currency;

    public Integer getId() {
        return id;
    }

    public Vessel getVesselDetails() {
        return vesselDetails;
    }

    // The quotes list of a post (QuoteListAdapter) reads the offer under these names.
    public Vessel getVessel() {
        return vesselDetails;
    }

    public Integer getQuoteId() {
        return id;
    }
}
