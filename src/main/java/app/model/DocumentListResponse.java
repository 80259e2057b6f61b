package app.model;

import java.util.List;
import s6.a_2;
import s6.c_2;

public class DocumentListResponse {

    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("data")
    private DocumentPage data;
    @a_2
    @c_2("uid")
    private String uid;
    @a_2
    @c_2("errors")
    private List<Error> errors = null;

    /**
     * Returns null when data was never set, so check it before reading documents.
     */
    public DocumentPage getData() {
        return data;
    }
}
