/*
 * Parses a login reply's status, uid and data keys; getData hands back the ResponseDetails
 * payload, or null when the reply has no data key.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @Expose
    @SerializedName(value = "status")
    private String status;

    @Expose
    @SerializedName(value = "uid")
    private String uid;

    @Expose
    @SerializedName(value = "data")
    private ResponseDetails data;

    public ResponseDetails getData() {
        return data ;
    }
}
