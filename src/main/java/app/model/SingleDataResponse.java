/*
 * Adds a DocumentLink payload under data to BaseResponse, read through getData.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class SingleDataResponse extends BaseResponse {

    public DocumentLink getData() {
        return data;
    }

    @SerializedName("data")
    private DocumentLink data;
}
