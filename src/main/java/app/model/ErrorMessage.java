/*
 * Gson-mapped holder for one message string taken from the message JSON key.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorMessage {
    @Expose
    @SerializedName("message")
    private String message;
}
