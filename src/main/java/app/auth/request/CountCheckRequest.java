/*
 * Gson request body carrying uid, target and an is_count_check flag; it has no getters, so callers
 * only fill it through setters.
 */
package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountCheckRequest {
    @Expose
    @SerializedName(value ="uid")
    private String uid;

    @Expose
    @SerializedName(value ="target")
    private String target;

    /**
     * A null flag, which is the unset default, is left out of the JSON by a default Gson.
     */
    @Expose
    @SerializedName(value ="is_count_check")
    private Boolean countCheck;

    public void setCountCheck(Boolean countCheck) {
        this.countCheck = countCheck;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
