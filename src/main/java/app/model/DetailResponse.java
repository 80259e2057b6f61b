package app.model;

import json.ApiField;
import json.JsonKey;

/**
 * Adds a MessageHolder under data to the fields of BaseResponse.
 */
public class DetailResponse extends BaseResponse {
    @ApiField
    @JsonKey(value = "data")
    private MessageHolder data;

    public MessageHolder getData() {
        return data;
    }
}
