/*
 * Adds an ErrorMessage2 payload under data to the BaseResponse fields, with no getter.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorEnvelope extends BaseResponse {

    @Expose
    @SerializedName("data")
    private ErrorMessage2 data;
}
