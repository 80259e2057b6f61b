/*
 * Maps five permission flags for trip, customer contact, vessel, user and account management; each
 * is a Boolean wrapper, so a flag the server omits stays null rather than false.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Permissions2 {
    @Expose
    @SerializedName(value = "trip_management")
    private Boolean tripManagement;

    @Expose
    @SerializedName(value = "customer_contact_management")
    private Boolean customerContactManagement;

    @Expose
    @SerializedName(value = "vessel_management")
    private Boolean vesselManagement;

    @Expose
    @SerializedName(value = "user_management")
    private Boolean userManagement;

    @Expose
    @SerializedName(value = "account_management")
    private Boolean accountManagement;
}
