/*
 * Country record read from JSON, with names, dialing and ISO codes, an icon and a locally settable
 * sort order. Identity is the numeric id alone: equals and hashCode both use it, so two entries
 * with different names but the same id count as one in sets and maps. Setters allow entries to be
 * built or changed after parsing.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country implements Serializable {

    /**
     * Primitive int, so a reply without id gives 0, and all such countries are equal to one
     * another.
     */
    @SerializedName(value = "id")
    @Expose
    private int id;

    @SerializedName(value = "name")
    @Expose
    private String name;

    @SerializedName(value = "country_type")
    @Expose
    private String countryType;

    @SerializedName(value = "fars_name")
    @Expose
    private String farsName;

    @SerializedName(value = "arab_name")
    @Expose
    private String arabName;

    @SerializedName(value = "isd_code")
    @Expose
    private String isdCode;

    @SerializedName(value = "code")
    @Expose
    private String code;

    @SerializedName(value = "iso_code_3")
    @Expose
    private String isoCode3;

    @SerializedName(value = "icon")
    @Expose
    private String icon;

    private int sortOrder;

    public String getArabName() {
        return arabName;
    }

    public String getCode() {
        return code;
    }

    public String getCountryType() {
        return countryType;
    }

    public String getFarsName() {
        return farsName;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Compares only the id; it returns false for null or a non-Country, and a subclass instance
     * with the same id counts as equal.
     */
    @Override public boolean equals(Object o) {
        if (!(o instanceof Country)) return false;
        Country c = (Country) o;
        return getId() == c.getId();
    }

    public int getId() {
        return id;
    }

    public String getIsdCode() {
        return isdCode;
    }

    public String getIsoCode3() {
        return isoCode3;
    }

    @Override public int hashCode() {
        return getId();
    }

    public String getName() {
        return name;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setArabName(String arabName)
    {
        this.arabName = arabName;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setCountryType(String countryType)
    {
        this.countryType = countryType;
    }

    public void setFarsName(String farsName)
    {
        this.farsName = farsName;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    /**
     * Changing the id of a Country already used as a HashSet element or HashMap key changes its
     * hash, so later lookups miss it.
     */
    public void setId(int id)
    {
        this.id = id;
    }

    public void setIsdCode(String isdCode)
    {
        this.isdCode = isdCode;
    }

    public void setIsoCode3(String isoCode3)
    {
        this.isoCode3 = isoCode3;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setSortOrder(int sortOrder)
    {
        this.sortOrder = sortOrder;
    }
}
