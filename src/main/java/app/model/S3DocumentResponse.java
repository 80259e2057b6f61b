package app.model;

import s6.a_2;
import s6.c_2;

/**
 * Adds uid and an S3File payload; only data has a getter.
 */
public class S3DocumentResponse extends BaseResponse {


    public S3File getData() {
        return data;
    }

    @a_2
    @c_2("uid")
    private String uid;
    @a_2
    @c_2("data")
    private S3File data;
}
