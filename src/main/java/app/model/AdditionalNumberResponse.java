package app.model;

import json.ApiField;
import json.JsonKey;

/**
 * Reply carrying an additional_number_id and a message string from the API.
 */
public class AdditionalNumberResponse {
    @ApiField
    @JsonKey(value = "additional_number_id")
    private Integer additionalNumberId;

    @ApiField
    @JsonKey(value = "message")
    private String message;

    public Integer getAdditionalNumberId() {
        return additionalNumberId;
    }

    public String getMessage() {
        return message;
    }
}
