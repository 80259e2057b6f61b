/*
 * Envelope with a status string and a MessageOnly payload. Both are read through getters and are
 * null when their JSON keys are absent.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusDataResponse {

    public MessageOnly getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("data")
    private MessageOnly data;
}
