package app.model;

import s6.a_2;
import s6.c_2;

/**
 * id has no getter; only s3Url is exposed.
 */
public class S3File {

    public String getS3Url() {
        return s3Url;
    }

    @a_2
    @c_2("id")
    private Integer id;
    @a_2
    @c_2("s3_url")
    private String s3Url;
}
