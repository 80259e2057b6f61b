/*
 * Pairs a status string with an AuthTokens2 payload read from JSON, with no accessors.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenStatusEnvelope {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("data")
    private AuthTokens2 data;
}
