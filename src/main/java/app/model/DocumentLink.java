/*
 * Holds one document_url string, which Gson maps by its serialized name.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class DocumentLink {
    @SerializedName(value = "document_url")
    private String documentUrl;

    public String getDocumentUrl() {
        return documentUrl;
    }
}
