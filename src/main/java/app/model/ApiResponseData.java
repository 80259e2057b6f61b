/*
 * Gson holder for status, uid and data keys, where data parses into a Carrier. Only data has a
 * getter; status and uid have none.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponseData {

    @Expose
    @SerializedName(value = "status")
    private String status;

    @Expose
    @SerializedName(value = "uid")
    private String uid;

    @Expose
    @SerializedName(value = "data")
    private Carrier data;

    public Carrier getData() {
        return data;
    }
}
