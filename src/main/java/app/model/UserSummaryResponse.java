/*
 * Wraps a UserSummary under the "data" key. getData is null when that key is absent.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSummaryResponse {
    public UserSummary getData() {
        return data;
    }

    @SerializedName("data")
    @Expose
    private UserSummary data;
}
