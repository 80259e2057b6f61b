/*
 * Port record from JSON with a name, code, country, time zone and its abbreviation, port_id, id
 * and a flag string, and no accessors. Unlike Port, portId here is a boxed Integer, so an absent
 * key leaves null rather than 0.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PortInfo implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("country")
    private Country country;
    @Expose
    @SerializedName("time_zone")
    private String timeZone;
    @Expose
    @SerializedName("port_id")
    private Integer portId;
    @Expose
    @SerializedName("time_zone_abbrevation")
    private String timeZoneAbbreviation;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("flag")
    private String flag;
}
