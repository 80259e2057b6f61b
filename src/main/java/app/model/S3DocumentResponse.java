/*
 * Adds a uid and an S3File payload to BaseResponse. getData returns the payload, which is null
 * when the data key is absent.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class S3DocumentResponse extends BaseResponse {


    public S3File getData() {
        return data;
    }

    @Expose
    @SerializedName("uid")
    private String uid;
    @Expose
    @SerializedName("data")
    private S3File data;
}
