/*
 * Adds a uid and a data object to BaseResponse. data parses into a PhoneNumberList, which callers
 * reach through getData.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneNumbersResponse extends BaseResponse {
    @Expose
    @SerializedName(value = "uid")
    private String uid;
    @Expose
    @SerializedName(value = "data")
    private PhoneNumberList data;

    public PhoneNumberList getData() {
        return data;
    }
}
