/*
 * Adds an ErrorResponse payload under data to the BaseResponse envelope fields, with no getter.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorDataResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    private ErrorResponse data;
}
