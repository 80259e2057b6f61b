package app.model;

import java.io.Serializable;
import s6.a_2;
import s6.c_2;

/**
 * Serializable, so serializing a port also needs CountryDetails to be serializable.
 */
public class Port implements Serializable {


    @c_2("name")
    @a_2
    private String name;
    @c_2("code")
    @a_2
    private String code;
    @c_2("country")
    @a_2
    private CountryDetails country;
    @c_2("time_zone")
    @a_2
    private String timeZone;

    public int getPortId() {
        return portId;
    }

    /**
     * portId is a primitive int, separate from the boxed id. getPortId returns 0 when portId is
     * unset, and id has no getter.
     */
    @c_2("port_id")
    @a_2
    private int portId;
    @c_2("id")
    @a_2
    private Integer id;
    @c_2("time_zone_abbrevation")
    @a_2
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
}
