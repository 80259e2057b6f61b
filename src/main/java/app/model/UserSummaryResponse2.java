/*
 * Maps a reply's status string and its UserSummary2 payload under data; both getters return null
 * when their key is missing.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSummaryResponse2 {
    @Expose
    @SerializedName(value = "status")
    private String status;

    @Expose
    @SerializedName(value = "data")
    private UserSummary2 data;

    public UserSummary2 getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
