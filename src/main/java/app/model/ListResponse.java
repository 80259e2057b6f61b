/*
 * Reply envelope whose data key is a list of NotificationItem; it does not extend BaseResponse, so
 * no errors are parsed, and data is null when absent.
 */
package app.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListResponse  {

    @SerializedName(value = "status")
    @Expose
    private String status;
    @SerializedName(value = "data")
    @Expose
    private List<NotificationItem> data = null;
    @SerializedName(value = "uid")
    @Expose
    private String uid;

    public List<NotificationItem> getData() {
        return data;
    }
}
