package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Moves the account of this email to a new mobile number.
 */
public class ChangePhoneNumberRequest {

    @Expose
    @SerializedName(value = "email")
    private String email;

    @Expose
    @SerializedName(value = "mobile_number")
    private String mobileNumber;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
