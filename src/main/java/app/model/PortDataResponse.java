/*
 * Adds to BaseResponse a data field that Gson parses as an ErrorResponse.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PortDataResponse extends BaseResponse {
    @Expose
    @SerializedName(value = "data")
    private ErrorResponse data;
}
