package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;
import java.util.List;

/**
 * History list with message and code. Each field stays null when absent.
 */
public class TripHistoryResponse {
    @ApiField
    @JsonKey("history")
    private List<ShipmentSearch> history = null;
    @ApiField
    @JsonKey("message")
    private String message = null;
    @ApiField
    @JsonKey("code")
    private String code = null;

    public List<ShipmentSearch> getHistory() {
        return history;
    }
    public String getMessage() {
        return message;
    }
}
