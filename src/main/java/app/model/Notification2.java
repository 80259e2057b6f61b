/*
 * Maps a notification's event, push text, read flag and id from JSON with no accessors; isRead and
 * id are wrappers, so missing keys leave them null rather than false or 0.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification2 {
    @Expose
    @SerializedName(value = "notification_event")
    private String notificationEvent;

    @Expose
    @SerializedName(value = "push_content")
    private String pushContent;

    @Expose
    @SerializedName(value = "is_read")
    private Boolean isRead;

    @Expose
    @SerializedName(value = "id")
    private Integer id;


}
