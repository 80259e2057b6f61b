package app.model;

import json.ApiField;
import json.JsonKey;

/**
 * Adds an ErrorResponse object under the data key to BaseResponse.
 */
public class PortDataResponse extends BaseResponse {
    @ApiField
    @JsonKey(value = "data")
    private ErrorResponse data;
}
