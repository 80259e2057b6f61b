/*
 * Result of a document upload: the stored file's URL and a base-64 payload; getUrl returns the
 * same string as getS3Url.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentUpload {

    @SerializedName(value = "s3_url")
    @Expose
    private String s3Url;

    @SerializedName(value = "base_64_string")
    @Expose
    private String base64String;

    public String getS3Url() {
        return s3Url;
    }

    public String getUrl() {
        return getS3Url();
    }
}
