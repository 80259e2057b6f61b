/*
 * Gson body for a password reset, holding a code, the new password and the uid, each set
 * separately; any left unset stay null and a default Gson omits them.
 */
package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PasswordResetRequest {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("new_password")
    private String newPassword;

    @Expose
    @SerializedName("uid")
    private String uid;


    public void setCode(String code) {
        this.code = code;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
