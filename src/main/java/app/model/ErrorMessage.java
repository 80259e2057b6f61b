package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;

/**
 * Single message text. It has no getter.
 */
public class ErrorMessage {
    @ApiField
    @JsonKey("message")
    private String message;
}
