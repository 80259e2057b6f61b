/*
 * Contact person's email, name and phone number, filled by Gson; there are no accessors, so the
 * values are reached only by reflection.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactPerson implements Serializable {
    @SerializedName(value = "email")
    @Expose
    private String email;
    @SerializedName(value = "name")
    @Expose
    private String name;
    @SerializedName(value = "phone_number")
    @Expose
    private String phoneNumber;
    
}
