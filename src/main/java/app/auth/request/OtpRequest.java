/*
 * Gson body wrapping the otp_code string that the caller sets.
 */
package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpRequest {

    @Expose
    @SerializedName("otp_code")
    private String otpCode;

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }
}
