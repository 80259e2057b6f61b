/*
 * Maps a captcha check reply, with its success flag, challenge timestamp, hostname and message,
 * from JSON into fields that have no getters.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CaptchaResult {
    /**
     * Success is a Boolean, so it stays null when the reply omits the key.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("challenge_ts")
    @Expose
    private String challengeTs;
    @SerializedName("hostname")
    @Expose
    private String hostname;
    @SerializedName("message")
    @Expose
    private String message;
}
