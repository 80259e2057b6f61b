package app.model;

import json.ApiField;
import json.JsonKey;

/**
 * Message and id pair. Only the message has a getter.
 */
public class MessageId {
    @ApiField
    @JsonKey(value = "message")
    private String message;
    @ApiField
    @JsonKey(value = "id")
    private Integer id;

    public String getMessage() {
        return message;
    }
}
