/*
 * Reply envelope holding a ResultInfo, a uid and a status, with no accessors, so the fields are
 * reached only by reflection.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultEnvelope {

    @SerializedName(value = "data")
    @Expose
    private ResultInfo data;
    @SerializedName(value = "uid")
    @Expose
    private String uid;
    @SerializedName(value = "status")
    @Expose
    private String status;

}
