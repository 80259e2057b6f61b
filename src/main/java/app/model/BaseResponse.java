/*
 * Shared envelope for API replies: Gson fills status, errors and warning from their JSON keys, and
 * subclasses add their own data field.
 */
package app.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    /**
     * Stays null when the reply has no errors key, so check for null before iterating.
     */
    @SerializedName("errors")
    @Expose
    private List<Error> errors = null;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("warning")
    @Expose
    private List<CargoItem> warning = null;

    public List<Error> getErrors() {
        return errors;
    }

    public String getStatus() {
        return status;
    }

    public List<CargoItem> getWarning() {
        return warning;
    }
}
