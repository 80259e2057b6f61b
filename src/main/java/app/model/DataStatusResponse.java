package app.model;

import json.ApiField;
import json.JsonKey;

/**
 * A status string plus a ContactInfo under data. Only data is exposed.
 */
public class DataStatusResponse {
    @ApiField
    @JsonKey(value = "status")
    private String status;
    @ApiField
    @JsonKey(value = "data")
    private ContactInfo data;

    public ContactInfo getData() {
        return data;
    }
}
