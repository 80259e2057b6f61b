/*
 * Adds a UserPermissions payload under the data key to the fields inherited from BaseResponse,
 * read back through getData.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataWrapper2 extends BaseResponse {

    @Expose
    @SerializedName(value = "data")
    private UserPermissions data;

    public UserPermissions getData() {
        return data;
    }
}
