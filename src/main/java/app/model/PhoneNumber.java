/*
 * Gson model of one phone number entry with its id, number and three Boolean flags.
 * setNotificationFlag lets the app change the notification flag after parsing.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneNumber {
    @Expose
    @SerializedName(value = "id")
    private String id;
    @Expose
    @SerializedName(value = "mobile_number")
    private String mobileNumber;
    @Expose
    @SerializedName(value = "is_primary")
    private Boolean primary;
    @Expose
    @SerializedName(value = "notification_flag")
    private Boolean notificationFlag;
    @Expose
    @SerializedName(value = "otp_verified_status")
    private Boolean otpVerifiedStatus;

    public String getId() {
        return id;
    }

    /**
     * Returns the boxed is_primary value, so it is null when the key is missing, and unboxing it
     * then throws NullPointerException.
     */
    public Boolean isPrimary() {
        return primary;
    }

    public Boolean getNotificationFlag() {
        return notificationFlag;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setNotificationFlag(Boolean notificationFlag) {
        this.notificationFlag = notificationFlag;
    }
}
