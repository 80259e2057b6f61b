/*
 * Adds a uid string and a data object, parsed as ErrorMessage, to BaseResponse; neither has a
 * getter.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UidDataResponse extends BaseResponse {
    @Expose
    @SerializedName(value = "uid")
    private String uid;
    @Expose
    @SerializedName(value = "data")
    private ErrorMessage data;
}
