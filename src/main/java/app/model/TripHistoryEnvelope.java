/*
 * Outer reply holding a uid, a status string and the TripHistoryResponse payload returned by
 * getData.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripHistoryEnvelope {
    @Expose
    @SerializedName("uid")
    private String uid;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("data")
    private TripHistoryResponse data;

    public TripHistoryResponse getData() {
        return data;
    }
}
