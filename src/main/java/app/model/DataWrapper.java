/*
 * Extends BaseResponse with a data field read into an EmptyData object.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataWrapper extends BaseResponse {

    @Expose
    @SerializedName("data")
    private EmptyData data;
}
