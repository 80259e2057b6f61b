package app.model;

import json.ApiField;
import json.JsonKey;

/**
 * Status and uid strings plus a Carrier under data. Only data is exposed.
 */
public class ApiResponseData {

    @ApiField
    @JsonKey(value = "status")
    private String status;

    @ApiField
    @JsonKey(value = "uid")
    private String uid;

    @ApiField
    @JsonKey(value = "data")
    private Carrier data;

    public Carrier getData() {
        return data;
    }
}
