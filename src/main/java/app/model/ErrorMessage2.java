/*
 * Holds a single message string read from JSON, with no accessor.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorMessage2 {

    @Expose
    @SerializedName("message")
    private String message;
}
