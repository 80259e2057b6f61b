/*
 * Extends BaseResponse with a data payload read as an ErrorResponse.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripDetailResponse extends BaseResponse {
    @Expose
    @SerializedName("data")
    private ErrorResponse data;
}
