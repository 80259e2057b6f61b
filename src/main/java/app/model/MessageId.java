/*
 * Gson holder for a message text and a boxed integer id; only the message has a getter.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageId {
    @Expose
    @SerializedName(value = "message")
    private String message;
    @Expose
    @SerializedName(value = "id")
    private Integer id;

    public String getMessage() {
        return message;
    }
}
