package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;

/**
 * Adds an ErrorResponse payload under data on top of BaseResponse.
 */
public class TripDetailResponse extends BaseResponse {
    @ApiField
    @JsonKey("data")
    private ErrorResponse data;
}
