/*
 * Describes one uploaded document: its number, issue and expiry dates, url, description, type,
 * status, mime type and owning entity, as read from JSON. Identity rests on id alone, because
 * equals and hashCode look at nothing else. Two documents therefore match in sets and maps even
 * when every other field differs.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Document implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("expiry_date")
    private String expiryDate;
    @Expose
    @SerializedName("issue_date")
    private String issueDate;
    @Expose
    @SerializedName("document_number")
    private String documentNumber;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("document_type")
    private DocumentType documentType;
    @Expose
    @SerializedName("status")
    private Harbor status;
    @Expose
    @SerializedName("mime_type")
    private String mimeType;
    @Expose
    @SerializedName("entity_id")
    private Integer entityId;
    @Expose
    @SerializedName("entity_type")
    private String entityType;

    public String getDescription() {
        return description;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public DocumentType getDocumentType() {
        return documentType;
    }

    public Integer getId() {
        return id;
    }

    public String getMimeType() {
        return mimeType;
    }

    // A missing id on either side counts as 0 when comparing.
    @Override
    public boolean equals(Object o) {
        // A null argument fails instanceof, so equals(null) returns false.
        if( !(o instanceof Document) )
            return false;
        Document buddy = (Document) o;
        // Each side goes through a ternary with an int literal, so the ids are unboxed and
        // compared by value. Ids 500 and 500 match even when they are separate Integer objects.
        return (id == null ? 0 : id) == (buddy.id == null ? 0 : buddy.id);
    }

    public Harbor getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: a null id hashes to 0, the same as id 0, so documents that compare
        // equal always share a hash.
        if( id == null )
            return 0;
        else
            return id;
    }
}
