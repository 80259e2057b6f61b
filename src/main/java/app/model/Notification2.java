package app.model;

import s6.a_2;
import s6.c_2;

/**
 * isRead and id are boxed, so either may be null.
 */
public class Notification2 {
    @a_2
    @c_2(value = "notification_event")
    private String notificationEvent;

    @a_2
    @c_2(value = "push_content")
    private String pushContent;

    @a_2
    @c_2(value = "is_read")
    private Boolean isRead;

    @a_2
    @c_2(value = "id")
    private Integer id;


}
