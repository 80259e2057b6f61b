/*
 * Adds a uid and a DocumentUpload payload to BaseResponse; only the payload is exposed, through
 * getData.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseWithUid extends BaseResponse {


    public DocumentUpload getData() {
        return data;
    }

    @Expose
    @SerializedName("uid")
    private String uid;
    @Expose
    @SerializedName("data")
    private DocumentUpload data;
}
