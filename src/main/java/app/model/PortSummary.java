/*
 * Summary of a port group with an id, a name, coordinates and a trip count, read from JSON and
 * exposed through getters.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PortSummary {

    public int getId() {
        return id;
    }

    public float getLat() {
        return lat;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public int getTripCount() {
        return tripCount;
    }

    @SerializedName("id")
    @Expose
    private  int id;
    @SerializedName("name")

    @Expose
    private  String name;
    @SerializedName("lat")

    @Expose
    private float lat;
    /**
     * The JSON key long is mapped onto longitude because long is a reserved word in Java.
     */
    @SerializedName("long")

    @Expose
    private float longitude;
    @SerializedName("trip_count")

    private int tripCount;
}
