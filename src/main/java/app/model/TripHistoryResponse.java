/*
 * Search history payload with a list of ShipmentSearch entries, a message and a code, each null
 * when its key is absent; only history and message have getters.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TripHistoryResponse {
    @Expose
    @SerializedName("history")
    private List<ShipmentSearch> history = null;
    @Expose
    @SerializedName("message")
    private String message = null;
    @Expose
    @SerializedName("code")
    private String code = null;

    public List<ShipmentSearch> getHistory() {
        return history;
    }
    public String getMessage() {
        return message;
    }
}
