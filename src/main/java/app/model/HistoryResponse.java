/*
 * Reply envelope that adds a History payload and a uid to the status, errors and warning fields
 * inherited from BaseResponse.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryResponse extends BaseResponse
{

    @SerializedName(value = "data")
    @Expose
    private History data;
    @SerializedName(value = "uid")
    @Expose
    private String uid;


    public History getData() {
        return data;
    }

}
