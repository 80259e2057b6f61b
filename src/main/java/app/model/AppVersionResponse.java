/*
 * Adds a data payload of app versions to the BaseResponse envelope fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class AppVersionResponse extends BaseResponse {

    public AppVersionsResponse getData() {
        return data;
    }

    @SerializedName("data")
    private AppVersionsResponse data;
}
