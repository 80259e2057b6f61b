/*
 * Envelope for a document list reply holding a status, a uid, an error list and a DocumentPage
 * payload. Only the payload has a getter, and errors stays null when omitted.
 */
package app.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentListResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("data")
    private DocumentPage data;
    @Expose
    @SerializedName("uid")
    private String uid;
    @Expose
    @SerializedName("errors")
    private List<Error> errors = null;

    public DocumentPage getData() {
        return data;
    }
}
