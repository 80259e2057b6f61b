/*
 * Holds a carrier's name, id, rating, logo, country details, favourite flag and account id as read
 * from JSON, with no accessors. rating and isFavourite are primitives, so missing keys leave them
 * at 0 and false.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Carrier2 implements Serializable {

    @Expose
    @SerializedName("name")
    private String name = null;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("rating")
    private float rating;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("country_details")
    private CountryData countryDetails;
    @Expose
    @SerializedName("is_favourite")
    private boolean isFavourite;
    @Expose
    @SerializedName("account_id")
    private Integer accountId;
}
