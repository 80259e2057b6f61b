/*
 * Holds an integer threshold and a current-time string from the server.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeThreshold {
    public String getCurrentTime() {
        return currentTime;
    }

    public int getThreshold() {
        return threshold;
    }

    /**
     * This is a primitive int, so a missing key gives 0.
     */
    @SerializedName("threshold")
    @Expose
    private int threshold;

    /**
     * Kept as the raw string and not parsed.
     */
    @SerializedName("current_time")
    @Expose
    private String currentTime;
}
