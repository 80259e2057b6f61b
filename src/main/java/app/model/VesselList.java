package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the single Vessel3 object found under the "vessels" key.
 */
public class VesselList {

    @SerializedName("vessels")
    @Expose
    private Vessel3 vessels;

    public Vessel3 getVessels() {
        return vessels;
    }
}
