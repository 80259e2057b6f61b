package app.model;

import json.ApiField;
import json.JsonKey;

/**
 * Adds a uid string and an ErrorMessage under data to BaseResponse.
 */
public class UidDataResponse extends BaseResponse {
    @ApiField
    @JsonKey(value = "uid")
    private String uid;
    @ApiField
    @JsonKey(value = "data")
    private ErrorMessage data;
}
