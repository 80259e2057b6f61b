/*
 * Holds a single message string parsed by Gson and read through getMessage.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageOnly {
    @Expose
    @SerializedName(value = "message")
    private String message;

    public String getMessage() {
        return message;
    }
}
