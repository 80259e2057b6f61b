/*
 * Maps a reply with status, uid, a BookingSummary under data and an ErrorDetail list; only the
 * data payload has a getter, and it is null when that key is missing.
 */
package app.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListResponse2 {
    @Expose
    @SerializedName(value = "status")
    private String status;

    @Expose
    @SerializedName(value = "uid")
    private String uid;

    @Expose
    @SerializedName(value = "data")
    private BookingSummary data;

    @Expose
    @SerializedName(value = "errors")
    private List<ErrorDetail> errors = null;

    public BookingSummary getData() {
        return data;
    }
}
