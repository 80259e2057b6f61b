package app.model;

import s6.a_2;
import s6.c_2;

/**
 * All flags are boxed Boolean and there are no getters; a flag that was never set stays null, not
 * false.
 */
public class Permissions2 {
    @a_2
    @c_2(value = "trip_management")
    private Boolean tripManagement;

    @a_2
    @c_2(value = "customer_contact_management")
    private Boolean customerContactManagement;

    @a_2
    @c_2(value = "vessel_management")
    private Boolean vesselManagement;

    @a_2
    @c_2(value = "user_management")
    private Boolean userManagement;

    @a_2
    @c_2(value = "account_management")
    private Boolean accountManagement;
}
