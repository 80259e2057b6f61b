/*
 * Envelope for a reply carrying a status string, a Company payload, a uid and an error list. Only
 * the payload has a getter, and errors stays null when the JSON omits the key.
 */
package app.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiDataResponse2 {


    public Company getData() {
        return data;
    }

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("data")
    private Company data;
    @Expose
    @SerializedName("uid")
    private String uid;
    @Expose
    @SerializedName("errors")
    private List<Error> errors = null;
}
