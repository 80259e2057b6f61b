/*
 * Adds a uid and a LeadIdResponse payload to BaseResponse. Callers reach the lead id through
 * getData and then getLeadId.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeadResponse extends BaseResponse {


    public LeadIdResponse getData() {
        return data;
    }

    @Expose
    @SerializedName("uid")
    private String uid;
    @Expose
    @SerializedName("data")
    private LeadIdResponse data;
}
