/*
 * Pairs a status string with a UserProfile2 payload read from JSON, with no accessors.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WrappedStatusResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("data")
    private UserProfile2 data;
}
