package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;

/**
 * Adds a uid and an AdditionalNumberResponse payload on top of BaseResponse.
 */
public class ProfileResponse extends BaseResponse {

    @ApiField
    @JsonKey("uid")
    private String uid;

    @ApiField
    @JsonKey("data")
    private AdditionalNumberResponse data;

    public AdditionalNumberResponse getData() {
        return data;
    }
}
