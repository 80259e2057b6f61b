/*
 * Describes a port read from JSON: name, code, country, time zone and its abbreviation, plus two
 * ids taken from the keys port_id and id. getName, getPortName and getDisplayName all return the
 * same name field.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Port implements Serializable {


    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("country")
    @Expose
    private CountryDetails country;
    @SerializedName("time_zone")
    @Expose
    private String timeZone;

    /**
     * portId is a primitive int, so this never returns null and reads 0 when port_id is missing.
     */
    public int getPortId() {
        return portId;
    }

    @SerializedName("port_id")
    @Expose
    private int portId;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("time_zone_abbrevation")
    @Expose
    private String timeZoneAbbreviation;

    public String getCode() {
        return code;
    }

    public CountryDetails getCountry() {
        return country;
    }

    public String getName() {
        return name;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getTimeZoneAbbreviation() {
        return timeZoneAbbreviation;
    }

    public String getPortName() {
        return getName();
    }

    // The lists show a port under this name.
    public String getDisplayName() {
        return name;
    }

    // The lists compare ports by id under this name.
    public Integer getId() {
        // Boxes portId rather than returning the id field, so the result is port_id's value even
        // when the JSON's id differs.
        return portId;
    }
}
