/*
 * Holds a file's id and its s3_url string from JSON; only the URL has a getter.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class S3File {

    public String getS3Url() {
        return s3Url;
    }

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("s3_url")
    private String s3Url;
}
