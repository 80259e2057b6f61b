/*
 * Holds the lead id, which as a primitive int reads 0 when lead_id is absent.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeadIdResponse {

    @Expose
    @SerializedName("lead_id")
    private int leadId;

    public int getLeadId() {
        return leadId;
    }
}
