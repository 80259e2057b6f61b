package app.model;

import s6.a_2;
import s6.c_2;

/**
 * s3Url and base64String are independent fields, and either one may be null.
 */
public class DocumentUpload {

    @c_2(value = "s3_url")
    @a_2
    private String s3Url;

    @c_2(value = "base_64_string")
    @a_2
    private String base64String;

    public String getS3Url() {
        return s3Url;
    }
}
