/*
 * Response envelope whose "data" key is read as a CargoCategoryList. Status, uid and errors have
 * no getters.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("data")
    @Expose
    private CargoCategoryList data;
    /**
     * Each error element is typed by Gson from its JSON value, with strings as String, numbers as
     * Double and objects as maps.
     */
    @SerializedName("errors")
    @Expose
    private List<Object> errors = null;

    public CargoCategoryList getData() {
        return data;
    }
}
