package app.model;

import json.ApiField;
import json.JsonKey;

/**
 * Holds one message string read from the message key.
 */
public class MessageHolder {
    @ApiField
    @JsonKey(value = "message")
    private String message;

    public String getMessage() {
        return message;
    }
}
