package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;

/**
 * Adds a uid and a Notification payload on top of BaseResponse.
 */
public class NotificationResponse extends BaseResponse {
    @ApiField
    @JsonKey("uid")
    private String uid;

    @ApiField
    @JsonKey("data")
    private Notification data;
}
