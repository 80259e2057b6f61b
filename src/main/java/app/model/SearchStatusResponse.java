/*
 * Holds a status string, a uid and a MessageId payload from JSON, with no accessors.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchStatusResponse {

    @Expose
    @SerializedName("data")
    private MessageId data;
    @Expose
    @SerializedName("uid")
    private String uid;
    @Expose
    @SerializedName("status")
    private String status;
}
