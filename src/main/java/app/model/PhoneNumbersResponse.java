package app.model;

import json.ApiField;
import json.JsonKey;

/**
 * Adds a uid and a PhoneNumberList under data to BaseResponse.
 */
public class PhoneNumbersResponse extends BaseResponse {
    @ApiField
    @JsonKey(value = "uid")
    private String uid;
    @ApiField
    @JsonKey(value = "data")
    private PhoneNumberList data;

    public PhoneNumberList getData() {
        return data;
    }
}
