package app.model;

import json.ApiField;
import json.JsonKey;

/**
 * Status and uid strings plus a TripDetailsResponse under data. Only data is exposed.
 */
public class UidStatusResponse {
    @ApiField
    @JsonKey(value = "status")
    private String status;
    @ApiField
    @JsonKey(value = "uid")
    private String uid;
    @ApiField
    @JsonKey(value = "data")
    private TripDetailsResponse data;

    public TripDetailsResponse getData() {
        return data;
    }
}
