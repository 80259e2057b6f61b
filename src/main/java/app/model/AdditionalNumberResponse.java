/*
 * Holds a reply that Gson parses into an integer additional_number_id and a message text. Both are
 * read back through getters, and the class has no setters.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdditionalNumberResponse {
    @Expose
    @SerializedName(value = "additional_number_id")
    private Integer additionalNumberId;

    @Expose
    @SerializedName(value = "message")
    private String message;

    public Integer getAdditionalNumberId() {
        return additionalNumberId;
    }

    public String getMessage() {
        return message;
    }
}
