/*
 * Extends BaseResponse with a uid and a Notification read from the data key.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationResponse extends BaseResponse {
    @Expose
    @SerializedName("uid")
    private String uid;

    @Expose
    @SerializedName("data")
    private Notification data;
}
