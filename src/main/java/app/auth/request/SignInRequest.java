package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-in body: first is the user name (mobile number), second the password, third the application type.
 */
public class SignInRequest {

    @Expose
    @SerializedName(value = "username")
    private String first;

    @Expose
    @SerializedName(value = "password")
    private String second;

    @Expose
    @SerializedName(value = "application_type")
    private String third;

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setThird(String third) {
        this.third = third;
    }
}
