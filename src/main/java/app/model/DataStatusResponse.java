/*
 * Gson holder for a status string and a data object parsed as ContactInfo. Only the ContactInfo
 * has a getter.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataStatusResponse {
    @Expose
    @SerializedName(value = "status")
    private String status;
    @Expose
    @SerializedName(value = "data")
    private ContactInfo data;

    public ContactInfo getData() {
        return data;
    }
}
