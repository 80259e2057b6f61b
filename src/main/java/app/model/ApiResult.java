/*
 * Holds a parsed API reply of a status string, a WaitingTime payload and a list of ErrorDetail
 * entries, each mapped from its JSON key by Gson and read back through getters.
 */
package app.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResult {

    @Expose
    @SerializedName(value = "status")
    private String status;

    @Expose
    @SerializedName(value = "data")
    private WaitingTime data;

    /**
     * Stays null when the reply has no errors key, so callers must null-check the list before
     * iterating.
     */
    @Expose
    @SerializedName(value = "errors")
    private List<ErrorDetail> errors = null;

    public WaitingTime getData() {
        return data;
    }

    public List<ErrorDetail> getErrors() {
        return errors;
    }

    public String getStatus() {
        return status;
    }


}
