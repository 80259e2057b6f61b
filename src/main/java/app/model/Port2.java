/*
 * Describes a port parsed from JSON, with its code, country, flag image address, ids, name and
 * time zone, and can be Java-serialized. Four more fields, sort order, active flag, display name
 * and display code, carry no annotations and get their values through their setters. Further
 * setters let code overwrite parsed values such as name, flag, id and port id after parsing.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Port2 implements Serializable {
    @Expose
    @SerializedName(value = "code")
    private String code;

    @Expose
    @SerializedName(value = "country")
    private CountryDetails country;

    /**
     * Holds the flag value from JSON; getFlagUrl reads it and setFlag replaces it, so both names
     * refer to this one field.
     */
    @Expose
    @SerializedName(value = "flag")
    private String flag;

    @Expose
    @SerializedName(value = "id")
    private Integer id;

    @Expose
    @SerializedName(value = "name")
    private String name;

    @Expose
    @SerializedName(value = "port_group_id")
    private Integer portGroupId;

    @Expose
    @SerializedName(value = "port_id")
    private Integer portId;

    @Expose
    @SerializedName(value = "time_zone")
    private String timeZone;

    @Expose
    @SerializedName(value = "time_zone_abbrevation")
    private String timeZoneAbbreviation;

    /**
     * These primitive local fields start at 0 and false, so getSortOrder returns 0 and isActive
     * returns false until their setters run; the two strings start null.
     */
    private int sortOrder;
    private boolean active;
    private String displayName;
    private String displayCode;


    public String getCode() {
        return code;
    }

    public CountryDetails getCountry() {
        return country;
    }

    public String getDisplayCode() {
        return displayCode;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFlagUrl() {
        return flag;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /** TripDetailsActivity's name for getName. */
    public String getPortName() {
        return name;
    }

    public Integer getPortGroupId() {
        return portGroupId;
    }

    public Integer getPortId() {
        return portId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public boolean isActive() {
        return active;
    }

    public void setDisplayCode(String displayCode) {
        this.displayCode = displayCode;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortId(Integer portId) {
        this.portId = portId;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

}
