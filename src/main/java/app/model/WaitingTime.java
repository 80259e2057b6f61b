/*
 * Gson-mapped holder for a boxed waiting_time value, null when the key is absent.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WaitingTime {
    @Expose
    @SerializedName("waiting_time")
    private Integer waitingTime;

    public Integer getWaitingTime() {
        return waitingTime;
    }
}
