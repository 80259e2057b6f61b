/*
 * Gson body pairing a uid with a numeric lead id.
 */
package app.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeadRequest {

    @Expose
    @SerializedName(value = "uid")
    private String uid;

    /**
     * Primitive int, so an id that is never set is written as 0 rather than left out.
     */
    @Expose
    @SerializedName(value = "lead_id")
    private int leadId;

    public void setLeadId(int leadId) {
        this.leadId = leadId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
