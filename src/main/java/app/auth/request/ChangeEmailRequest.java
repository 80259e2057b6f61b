package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The new email address of the user.
 */
public class ChangeEmailRequest {

    @Expose
    @SerializedName(value = "email")
    private String message;

    public void setMessage(String message) {
        this.message = message;
    }
}
