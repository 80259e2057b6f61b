package app.model;

import java.io.Serializable;
import s6.a_2;
import s6.c_2;

/**
 * Equality and hash depend only on id; all other fields are ignored.
 */
public class Document implements Serializable {

    @a_2
    @c_2("id")
    private Integer id;
    @a_2
    @c_2("expiry_date")
    private String expiryDate;
    @a_2
    @c_2("issue_date")
    private String issueDate;
    @a_2
    @c_2("document_number")
    private String documentNumber;
    @a_2
    @c_2("url")
    private String url;
    @a_2
    @c_2("description")
    private String description;
    @a_2
    @c_2("document_type")
    private DocumentType documentType;
    @a_2
    @c_2("status")
    private Harbor status;
    @a_2
    @c_2("mime_type")
    private String mimeType;
    @a_2
    @c_2("entity_id")
    private Integer entityId;
    @a_2
    @c_2("entity_type")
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

    // A missing id on either side is replaced by 0 before comparing.
    @Override
    public boolean equals(Object o) {
        // The 0 is written into the field itself, so after equals runs, getId returns 0 instead of
        // null.
        if( id == null )
            id = 0;
        Document buddy = (Document) o;
        if( buddy.id == null )
            buddy.id = 0;
        return this.id.equals(buddy.id);
    }

    public Harbor getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, matching equals, which treats a null id as 0. Two documents with
        // no id are therefore equal and share a hash.
        if( id == null )
            return 0;
        else
            return id;
    }
}
