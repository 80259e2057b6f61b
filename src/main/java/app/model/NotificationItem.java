/*
 * Represents one notification as received, with its alert, sound, creation time, id, read flag,
 * event, type, push text and an attached TripBooking, plus a dismissed flag kept beside the parsed
 * data. Gson fills the annotated fields, and setters let code replace the payload, alert, read
 * flag and type after parsing. getData and getAdditionalInfo return the same TripBooking. Java
 * serialization of an instance also writes a non-null TripBooking, which must itself be
 * Serializable for that to succeed.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationItem implements Serializable {

    /**
     * The additional_info object is parsed straight into a TripBooking and is null when the key is
     * absent.
     */
    @Expose
    @SerializedName(value = "additional_info")
    private TripBooking additionalInfo;

    @Expose
    @SerializedName(value = "alert")
    private String alert;

    @Expose
    @SerializedName(value = "sound")
    private String sound;

    @Expose
    @SerializedName(value = "created_dttm")
    private String createdDttm;

    @Expose
    @SerializedName(value = "id")
    private Integer id;

    @Expose
    @SerializedName(value = "is_read")
    private Boolean isRead;

    @Expose
    @SerializedName(value = "notification_event")
    private String notificationEvent;

    @Expose
    @SerializedName(value = "notification_type")
    private String notificationType;

    @Expose
    @SerializedName(value = "push_content")
    private String pushContent;

    private boolean dismissed = false;

    public TripBooking getAdditionalInfo() {
        return additionalInfo;
    }

    public String getAlert() {
        return alert;
    }

    public String getCreatedDttm() {
        return createdDttm;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Returns the Boolean as stored, so it is null when is_read was missing, and unboxing it
     * directly into a boolean would throw.
     */
    public Boolean getIsRead() {
        return isRead;
    }


    public String getNotificationEvent() {
        return notificationEvent;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setAdditionalInfo(TripBooking additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    // The screens that react to a push read its payload under this name.
    public TripBooking getData() {
        return additionalInfo;
    }
}
