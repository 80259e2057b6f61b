/*
 * Gson-mapped set of permission flags for user, trip, vessel, customer contact and account
 * management. It declares no getters.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PermissionSet implements Serializable {
    /**
     * Each flag is a Boolean, so a key missing from the JSON leaves null rather than false.
     */
    @Expose
    @SerializedName("user_management")
    private Boolean userManagement;
    @Expose
    @SerializedName("trip_management")
    private Boolean tripManagement;
    @Expose
    @SerializedName("vessel_management")
    private Boolean vesselManagement;
    @Expose
    @SerializedName("customer_contact_management")
    private Boolean customerContactManagement;
    @Expose
    @SerializedName("account_management")
    private Boolean accountManagement;
}
