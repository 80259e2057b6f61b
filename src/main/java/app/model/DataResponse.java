/*
 * Extends BaseResponse with a data payload that Gson reads as a TimeThreshold and getData returns.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    private TimeThreshold data;

    public TimeThreshold getData() {
        return data;
    }
}
