package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;

/**
 * Boxed waiting time, so the value may be null.
 */
public class WaitingTime {
    @ApiField
    @JsonKey("waiting_time")
    private Integer waitingTime;

    public Integer getWaitingTime() {
        return waitingTime;
    }
}
