/*
 * Pairs a message string with a boxed Integer id, both read from JSON, with no accessors.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageWithId {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("id")
    private Integer id;
}
