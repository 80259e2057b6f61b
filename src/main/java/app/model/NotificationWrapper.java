/*
 * Adds a Notification2 under the data key to the inherited BaseResponse fields, with no getter of
 * its own.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationWrapper extends BaseResponse {

    @Expose
    @SerializedName(value = "data")
    private Notification2 data;

}
