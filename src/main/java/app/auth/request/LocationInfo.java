/*
 * Gson model for a shared location, with latitude and longitude kept as strings plus a place name
 * and address.
 */
package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationInfo {

    /**
     * The class has no accessors, so only reflection, such as Gson's, can set or read these
     * fields.
     */
    @Expose
    @SerializedName(value = "last_shared_lat")
    private String lastSharedLat;

    @Expose
    @SerializedName(value = "last_shared_long")
    private String lastSharedLong;

    @Expose
    @SerializedName(value = "location_name")
    private String locationName;

    @Expose
    @SerializedName(value = "address")
    private String address;
}
