package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Social sign-in body. The four fields carry the provider's access token, the user's id at the provider, the type of sign-up and the application type.
 */
public class SocialSignInRequest {

    @Expose
    @SerializedName(value = "social_access_token")
    private String firstName;

    @Expose
    @SerializedName(value = "social_unique_id")
    private String lastName;

    @Expose
    @SerializedName(value = "type_of_signup")
    private String email;

    @Expose
    @SerializedName(value = "application_type")
    private String password;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
