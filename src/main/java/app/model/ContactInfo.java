/*
 * Gson-mapped contact details with a phone number, an email and a message; only the email and the
 * phone number have getters.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactInfo {
    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("email")
    private String email;

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
