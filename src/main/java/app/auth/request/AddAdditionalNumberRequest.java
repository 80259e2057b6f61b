/*
 * Gson body sent to add an SMS number. The setters fill three fields, and each is written under
 * its @SerializedName key rather than its Java name.
 */
package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An additional mobile number with the one-time code sent to it.
 */
public class AddAdditionalNumberRequest {

    @Expose
    @SerializedName(value = "otp")
    private String otp;

    @Expose
    @SerializedName(value = "mobile_number")
    private String mobileNumber;

    /**
     * Boxed, so it stays null until set, and Gson's default settings then leave it out of the
     * JSON.
     */
    @Expose
    @SerializedName(value = "additional_number_id")
    private Integer additionalNumberId;

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setAdditionalNumberId(Integer additionalNumberId) {
        this.additionalNumberId = additionalNumberId;
    }
}
