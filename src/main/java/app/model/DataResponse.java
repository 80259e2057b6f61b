package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;

/**
 * Adds a TimeThreshold data payload on top of BaseResponse.
 */
public class DataResponse extends BaseResponse {

    @ApiField
    @JsonKey("data")
    private TimeThreshold data;

    public TimeThreshold getData() {
        return data;
    }
}
