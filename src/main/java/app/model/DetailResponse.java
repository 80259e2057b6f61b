/*
 * Adds to BaseResponse a data field parsed as MessageHolder; getDetail delegates to getData, so
 * both return the same object.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailResponse extends BaseResponse {
    @Expose
    @SerializedName(value = "data")
    private MessageHolder data;

    public MessageHolder getData() {
        return data;
    }

    public MessageHolder getDetail() {
        return getData();
    }
}
