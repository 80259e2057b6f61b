package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;
import java.io.Serializable;

/**
 * Notification payload with a message and numeric id. It has no getters.
 */
public class Notification implements Serializable {
    @ApiField
    @JsonKey("message")
    private String message;

    @ApiField
    @JsonKey("id")
    private int id;
}
