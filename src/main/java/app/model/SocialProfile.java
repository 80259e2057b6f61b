package app.model;

import s6.c_2;

public class SocialProfile {

    /**
     * These two fields carry no annotation, unlike the fields below, and stay null until assigned
     * directly.
     */
    public String externalId;
    public String authType;

    @c_2(value = "email")
    public String email;

    @c_2(value = "name")
    public String name;

    @c_2(value = "first_name")
    public String firstName;

    @c_2(value = "last_name")
    public String lastName;

    @c_2(value = "picture")
    public Picture picture;

}
