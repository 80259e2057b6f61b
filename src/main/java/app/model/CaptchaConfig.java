/*
 * Holds a captcha site key and a nested captcha result read from JSON, and only the site key has a
 * getter.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CaptchaConfig {
    public String getSiteKey() {
        return siteKey;
    }

    @SerializedName("site_key")
    @Expose
    private String siteKey;
    @SerializedName("captcha")
    @Expose
    private CaptchaResult captcha;
}
