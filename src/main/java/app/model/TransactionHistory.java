/*
 * Extends ErrorResponse with the history list of TransactionRecord entries, which stays null when
 * that key is missing.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TransactionHistory extends ErrorResponse{

    @Expose
    @SerializedName("history")
    private List<TransactionRecord> history = null;

    public List<TransactionRecord> getHistory() {
        return history;
    }
}
