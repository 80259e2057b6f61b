package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;
import java.util.List;

/**
 * Envelope holding status, errors, username and transaction history data.
 */
public class ApiResponse {

    @ApiField
    @JsonKey("status")
    private String status;

    /**
     * Starts as null, not an empty list.
     */
    @ApiField
    @JsonKey("errors")
    private List<Object> errors = null;

    @ApiField
    @JsonKey("username")
    private String username;

    @ApiField
    @JsonKey("data")
    private TransactionHistory data;

    public TransactionHistory getData() {
        return data;
    }
}
