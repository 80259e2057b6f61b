package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Turns SMS notifications on or off for one additional number.
 */
public class CardReference {

    @Expose
    @SerializedName(value = "notification_flag")
    private Boolean notificationFlag;

    public void setNotificationFlag(Boolean notificationFlag) {
        this.notificationFlag = notificationFlag;
    }
}
