/*
 * Gson body carrying one string under the key refresh, set by the caller.
 */
package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefreshRequest {

    @Expose
    @SerializedName(value = "refresh")
    private String refresh;

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }
}
