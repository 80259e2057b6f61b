package app.model;

import java.io.Serializable;
import s6.a_2;
import s6.c_2;

/**
 * Serializable, so TripBooking must be serializable too for the whole object to serialize.
 */
public class NotificationItem implements Serializable {

    @a_2
    @c_2(value = "additional_info")
    private TripBooking additionalInfo;

    @a_2
    @c_2(value = "alert")
    private String alert;

    @a_2
    @c_2(value = "sound")
    private String sound;

    @a_2
    @c_2(value = "created_dttm")
    private String createdDttm;

    @a_2
    @c_2(value = "id")
    private Integer id;

    @a_2
    @c_2(value = "is_read")
    private Boolean isRead;

    @a_2
    @c_2(value = "notification_event")
    private String notificationEvent;

    @a_2
    @c_2(value = "notification_type")
    private String notificationType;

    @a_2
    @c_2(value = "push_content")
    private String pushContent;

    /**
     * Carries no annotation, unlike the other fields. Starts false and changes only through
     * setDismissed. It is not transient, so Java serialization keeps it.
     */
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
     * May return null, and unboxing it in a condition throws NullPointerException.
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
}
