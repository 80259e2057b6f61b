package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;
import java.util.List;

/**
 * History of transaction records added to ErrorResponse. The list may be null.
 */
public class TransactionHistory extends ErrorResponse{

    @ApiField
    @JsonKey("history")
    private List<TransactionRecord> history = null;

    public List<TransactionRecord> getHistory() {
        return history;
    }
}
