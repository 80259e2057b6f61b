/*
 * Reply envelope wrapping a Reference under data, with a uid and a status; the id is reached
 * through getData().getId(), which needs data to be non-null.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferenceResponse {

    @SerializedName(value = "data")
    @Expose
    private Reference data;

    @SerializedName(value = "uid")
    @Expose
    private String uid;

    @SerializedName(value = "status")
    @Expose
    private String status;

    public Reference getData() {
        return data;
    }
}
