/*
 * Gson body describing a device by id, device type and application type; each value is a plain
 * string set by the caller and written under its snake_case key.
 */
package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceInfo {

    @Expose
    @SerializedName(value = "device_id")
    private String deviceId;

    @Expose
    @SerializedName(value = "device_type")
    private String deviceType;

    @Expose
    @SerializedName(value = "application_type")
    private String applicationType;

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
