/*
 * Serializable record of a boxed port count and country count read from JSON; neither field has a
 * getter in this class.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PortCountStats implements Serializable {
    @Expose
    @SerializedName(value = "port_count")
    private Integer portCount;

    @Expose
    @SerializedName(value = "country_count")
    private Integer countryCount;
}
