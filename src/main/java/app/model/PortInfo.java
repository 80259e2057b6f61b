package app.model;

import java.io.Serializable;
import s6.a_2;
import s6.c_2;

/**
 * Fields like Port's, but portId is a boxed Integer, so an unset value is null, not 0. It adds
 * flag and has no getters.
 */
public class PortInfo implements Serializable {

    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("code")
    private String code;
    @a_2
    @c_2("country")
    private Country country;
    @a_2
    @c_2("time_zone")
    private String timeZone;
    @a_2
    @c_2("port_id")
    private Integer portId;
    @a_2
    @c_2("time_zone_abbrevation")
    private String timeZoneAbbreviation;
    @a_2
    @c_2("id")
    private Integer id;
    @a_2
    @c_2("flag")
    private String flag;
}
