package app.model;

import s6.a_2;
import s6.c_2;

/**
 * capacity is a boxed Long and may be null. status here is a plain string, unlike the
 * AccountStatus type used in User and Company.
 */
public class Vessel2 {
    @a_2
    @c_2("country")
    private String country;
    @a_2
    @c_2(value = "port_of_registry")
    private String portOfRegistry;
    @a_2
    @c_2(value = "port_of_origin")
    private String portOfOrigin;
    @a_2
    @c_2(value = "vessel_type")
    private String vesselType;
    @a_2
    @c_2(value = "vessel_name")
    private String vesselName;
    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("capacity")
    private Long capacity;
    @a_2
    @c_2("registration_number")
    private String registrationNumber;

}
