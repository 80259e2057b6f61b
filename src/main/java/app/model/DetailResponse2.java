/*
 * Reply envelope with AccountPorts under data, typed ErrorDetail errors, a status and a uid; only
 * data is exposed, and it is null when the reply omits it.
 */
package app.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailResponse2 {

    @SerializedName(value = "errors")
    @Expose
    private List<ErrorDetail> errors = null;
    @SerializedName(value = "status")
    @Expose
    private String status;
    @SerializedName(value = "uid")
    @Expose
    private String uid;
    @SerializedName(value = "data")
    @Expose
    private AccountPorts data;


    public AccountPorts getData() {
        return data;
    }
}
