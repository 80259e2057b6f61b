package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;

/**
 * Response whose data carries no fields, typed as EmptyData.
 */
public class DataWrapper extends BaseResponse {

    @ApiField
    @JsonKey("data")
    private EmptyData data;
}
