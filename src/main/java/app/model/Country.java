package app.model;

import java.io.Serializable;
import s6.a_2;
import s6.c_2;

/**
 * Equality and hashing use only the primitive int id. An unset id is 0, so all countries without
 * an id compare equal.
 */
public class Country implements Serializable {

    @c_2(value = "id")
    @a_2
    private int id;

    @c_2(value = "name")
    @a_2
    private String name;

    @c_2(value = "country_type")
    @a_2
    private String countryType;

    @c_2(value = "fars_name")
    @a_2
    private String farsName;

    @c_2(value = "arab_name")
    @a_2
    private String arabName;

    @c_2(value = "isd_code")
    @a_2
    private String isdCode;

    @c_2(value = "code")
    @a_2
    private String code;

    @c_2(value = "iso_code_3")
    @a_2
    private String isoCode3;

    @c_2(value = "icon")
    @a_2
    private String icon;

    /**
     * The only field without the annotations the others carry. It is set through setSortOrder.
     */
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
     * Two countries with the same id are equal, whatever their names, codes or sort order.
     */
    @Override public boolean equals(Object o) {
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

    /**
     * Returns the id itself so that it agrees with equals. Changing the id of a country already
     * inside a hashed set makes it impossible to find there.
     */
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
