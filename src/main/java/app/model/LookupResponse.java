/*
 * Reply envelope with a status and a MessageId payload under data; only data is exposed.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LookupResponse {

    @SerializedName(value = "status")
    @Expose
    private String status;

    @SerializedName(value = "data")
    @Expose
    private MessageId data;



    public MessageId getData() {
        return data;
    }
}
