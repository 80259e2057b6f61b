package app.model;

import json.JsonKey;

/**
 * Holds the document_url string. The field carries JsonKey but no ApiField.
 */
public class DocumentLink {
    @JsonKey(value = "document_url")
    private String documentUrl;

    public String getDocumentUrl() {
        return documentUrl;
    }
}
