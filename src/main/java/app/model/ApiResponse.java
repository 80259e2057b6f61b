/*
 * Gson-mapped reply envelope carrying a status string, an error list, a username and a
 * TransactionHistory payload. Only the payload is exposed, through getData.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ApiResponse {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("errors")
    private List<Object> errors = null;

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("data")
    private TransactionHistory data;

    public TransactionHistory getData() {
        return data;
    }
}
