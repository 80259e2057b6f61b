package app.model;

import java.util.List;
import s6.a_2;
import s6.c_2;

/**
 * data starts null, so callers must handle a null list as well as an empty one.
 */
public class ListResponse  {

    @c_2(value = "status")
    @a_2
    private String status;
    @c_2(value = "data")
    @a_2
    private List<NotificationItem> data = null;
    @c_2(value = "uid")
    @a_2
    private String uid;

    public List<NotificationItem> getData() {
        return data;
    }
}
