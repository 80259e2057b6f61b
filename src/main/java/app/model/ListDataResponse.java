package app.model;

import json.ApiField;
import json.JsonKey;

/**
 * Adds a MessageWithId under the data key to BaseResponse.
 */
public class ListDataResponse extends BaseResponse {
    @ApiField
    @JsonKey(value = "data")
    private MessageWithId data;
}
