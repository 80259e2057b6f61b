package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reCAPTCHA answer to verify, with the site key it was given for.
 */
public class CaptchaVerifyRequest {

    @Expose
    @SerializedName(value = "token")
    private String token;

    @Expose
    @SerializedName(value = "site_key")
    private String siteKey;

    public void setToken(String token) {
        this.token = token;
    }

    public void setSiteKey(String siteKey) {
        this.siteKey = siteKey;
    }
}
