/*
 * Adds a message string to the BaseResponse fields; ErrorDataResponse nests it as its payload.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse extends BaseResponse {


    @Expose
    @SerializedName("message")
    private String message;
}
