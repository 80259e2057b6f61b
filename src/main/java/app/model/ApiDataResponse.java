/*
 * Reads an IdMessage from the response's "data" key, and the rest of the response envelope comes
 * from BaseResponse, which this class extends.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiDataResponse extends BaseResponse {

    public IdMessage getData() {
        return data;
    }

    @SerializedName("data")
    @Expose
    private IdMessage data;
}
