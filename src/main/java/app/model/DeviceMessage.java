/*
 * Gson holder for a message text and a boxed user_device_id. Only the id has a getter, and it is
 * null when the key is absent.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceMessage {
    @Expose
    @SerializedName(value = "message")
    private String message;

    @Expose
    @SerializedName(value = "user_device_id")
    private Integer userDeviceId;

    public Integer getUserDeviceId() {
        return userDeviceId;
    }
}
