package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;

/**
 * Outer envelope: uid, status, and the trip history payload under data.
 */
public class TripHistoryEnvelope {
    @ApiField
    @JsonKey("uid")
    private String uid;
    @ApiField
    @JsonKey("status")
    private String status;
    @ApiField
    @JsonKey("data")
    private TripHistoryResponse data;

    public TripHistoryResponse getData() {
        return data;
    }
}
