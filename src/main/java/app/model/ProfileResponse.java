/*
 * Extends BaseResponse with a uid and a data payload read as an AdditionalNumberResponse and
 * returned by getData.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileResponse extends BaseResponse {

    @Expose
    @SerializedName("uid")
    private String uid;

    @Expose
    @SerializedName("data")
    private AdditionalNumberResponse data;

    public AdditionalNumberResponse getData() {
        return data;
    }
}
