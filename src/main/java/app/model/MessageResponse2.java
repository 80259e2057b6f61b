/*
 * Maps a message and an id from a reply; id is an Integer, so an absent key leaves it null rather
 * than 0.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageResponse2 {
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
