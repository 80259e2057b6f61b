/*
 * Holds a user count and the primary contact's UserProfile. getProfile and getPrimaryContact
 * return the same object.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserDetails implements Serializable {

    /**
     * This is a boxed Integer, so it is null when "count" is absent.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("primary_contact")
    @Expose
    private UserProfile primaryContact;

    public Integer getCount() {
        return count;
    }

    public UserProfile getPrimaryContact() {
        return primaryContact;
    }

    public UserProfile getProfile() {
        return primaryContact;
    }
}
