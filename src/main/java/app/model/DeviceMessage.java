package app.model;

import json.ApiField;
import json.JsonKey;

/**
 * A message string plus userDeviceId, which is the only exposed value.
 */
public class DeviceMessage {
    @ApiField
    @JsonKey(value = "message")
    private String message;

    @ApiField
    @JsonKey(value = "user_device_id")
    private Integer userDeviceId;

    public Integer getUserDeviceId() {
        return userDeviceId;
    }
}
