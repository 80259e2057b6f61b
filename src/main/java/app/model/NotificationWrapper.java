package app.model;

import s6.a_2;
import s6.c_2;

/**
 * Adds one Notification2 payload to the fields inherited from BaseResponse.
 */
public class NotificationWrapper extends BaseResponse {

    @a_2
    @c_2(value = "data")
    private Notification2 data;

}
