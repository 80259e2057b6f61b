/*
 * Extends BaseResponse with a data field that Gson parses as a DeviceMessage and getData returns.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BoatDataResponse extends BaseResponse {
    @Expose
    @SerializedName(value = "data")
    private DeviceMessage data;

    public DeviceMessage getData() {
        return data;
    }
}
