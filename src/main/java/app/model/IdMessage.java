package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdMessage {
    /**
     * Primitive long, so a value that was never set reads as 0, indistinguishable from a real id
     * of 0.
     */
    @Expose
    @SerializedName(value = "id")
    private long id;

    @Expose
    @SerializedName(value = "message")
    private String message;

    public long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    // The quotes list reads the new booking's id under this name.
    public long getBookingId() {
        return id;
    }
}
