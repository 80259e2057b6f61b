package app.model;

import json.ApiField;
import json.JsonKey;

/**
 * Adds a DeviceMessage under data to the fields of BaseResponse.
 */
public class BoatDataResponse extends BaseResponse {
    @ApiField
    @JsonKey(value = "data")
    private DeviceMessage data;

    public DeviceMessage getData() {
        return data;
    }
}
