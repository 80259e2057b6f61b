/*
 * Has the same shape as TokenStatusEnvelope: a status string and an AuthTokens2 payload, with no
 * accessors.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenStatusResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("data")
    private AuthTokens2 data;
}
