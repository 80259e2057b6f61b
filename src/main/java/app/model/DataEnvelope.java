/*
 * Wraps the data key of a reply so Gson can hand back the nested AuthTokens.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataEnvelope {
    @Expose
    @SerializedName(value = "data")
    private AuthTokens data;

    public AuthTokens getData() {
        return data;
    }
}
