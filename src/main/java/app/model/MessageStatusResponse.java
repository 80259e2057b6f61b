/*
 * Envelope with a status string, a MessageResponse payload and a uid; the status and payload have
 * getters.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageStatusResponse {

    @Expose
    @SerializedName("status")
    private String status;

    public MessageResponse getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    @Expose
    @SerializedName("data")
    private MessageResponse data;
    @SerializedName("uid")
    private String uid;
}
