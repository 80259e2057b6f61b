/*
 * Maps a reply's status and data keys; only the MessageResponse2 payload is readable, and getData
 * returns null when the data key is absent.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse2 {
    @Expose
    @SerializedName(value = "status")
    private String status;

    @Expose
    @SerializedName(value = "data")
    private MessageResponse2 data;

    public MessageResponse2 getData() {
        return data;
    }
}
