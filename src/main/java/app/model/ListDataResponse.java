/*
 * Adds to BaseResponse a data field that Gson fills as a MessageWithId.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListDataResponse extends BaseResponse {
    @Expose
    @SerializedName(value = "data")
    private MessageWithId data;
}
