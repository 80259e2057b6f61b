package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The one-time code the user typed, for the sign-up with this uid.
 */
public class CodeVerificationRequest {

    @Expose
    @SerializedName(value = "uid")
    private String uid;

    @Expose
    @SerializedName(value = "code")
    private String code;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
