package app.model;

import s6.a_2;
import s6.c_2;

/**
 * Adds uid and a DocumentUpload payload; only data has a getter.
 */
public class ResponseWithUid extends BaseResponse {


    public DocumentUpload getData() {
        return data;
    }

    @a_2
    @c_2("uid")
    private String uid;
    @a_2
    @c_2("data")
    private DocumentUpload data;
}
