/*
 * One error entry with a numeric code and a message; the code is a boxed Integer, so it is null
 * when its key is missing.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorDetail {

    @SerializedName(value = "code")
    @Expose
    private Integer code;

    @SerializedName(value = "message")
    @Expose
    private String message;


    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
